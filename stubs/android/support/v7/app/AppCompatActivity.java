// Stand-in for the support library's AppCompatActivity, which no registry reached here serves.
// MainActivity needs only a plain Activity base, so this adds nothing to Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
