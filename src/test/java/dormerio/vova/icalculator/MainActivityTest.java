/*
 * Checks that the intent the package manager resolves as the launcher names MainActivity. It then
 * drives the menu's Play, Score and Exit buttons and Back, each of which either starts the
 * expected screen or finishes the menu.
 */
package dormerio.vova.icalculator;

import static dormerio.vova.icalculator.Rounds.follow;
import static dormerio.vova.icalculator.Rounds.press;
import static dormerio.vova.icalculator.Rounds.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts at the manifest's launcher, the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMainMenuWhoseButtonsLeadOn() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("dormerio.vova.icalculator");
        // If the package had no launcher activity, launch would be null and this line would throw
        // a NullPointerException rather than fail the assertion.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("Fast math", text(menu, "tv_text"));

        // Each follow reads the next intent the menu started, so every press must be paired with
        // its own follow in this order.
        press(menu, "btn_play");
        follow(menu, toPLAY.class);
        press(menu, "btn_score");
        follow(menu, Score.class);
        // Exit comes last because a finishing menu can't be reused, and Back is then tried on a
        // new menu built from the same intent.
        press(menu, "btn_exit");
        assertTrue(menu.isFinishing());

        MainActivity again = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
