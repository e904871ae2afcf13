package dormerio.vova.icalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the app starts at the manifest's launcher, the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMainMenuWhoseButtonsLeadOn() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("dormerio.vova.icalculator");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("Fast math", ((TextView) menu.findViewById(R.id.tv_text)).getText().toString());

        menu.findViewById(R.id.btn_play).performClick();
        assertEquals(toPLAY.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.btn_score).performClick();
        assertEquals(Score.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.btn_exit).performClick();
        assertTrue(menu.isFinishing());

        MainActivity again = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
