/*
 * Checks the level picker on Robolectric. The menu's Play button opens the picker, and each level
 * button starts that level's round and closes the picker. Back returns to the main menu. The
 * Rounds helpers click views by id name, read the intent each screen started, and advance the main
 * looper's clock.
 */
package dormerio.vova.icalculator;

import static dormerio.vova.icalculator.Rounds.checkRetriesStopWhileAway;
import static dormerio.vova.icalculator.Rounds.follow;
import static dormerio.vova.icalculator.Rounds.pass;
import static dormerio.vova.icalculator.Rounds.press;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The level picker. */
@RunWith(RobolectricTestRunner.class)
public class LevelPickerTest {

    @Test
    public void levelButtonsStartTheirRoundsAndBackOpensTheMenu() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(menu, "btn_play");
        toPLAY picker = follow(menu, toPLAY.class);
        // No ad network: the interstitial never loads, so the picker keeps retrying every 15 s.
        pass(Duration.ofSeconds(60));
        // After 60 s of looper time the picker must still have a retry timer queued, and it must
        // drop that timer while paused and stopped.
        checkRetriesStopWhileAway(picker, true);
        press(picker, "btn_easy_toplay");
        follow(picker, PLAY_EASY.class);
        assertTrue(picker.isFinishing());

        // Normal and hard are checked through Rounds.start, which asserts that the picker starts
        // the named round class.
        Rounds.start(PLAY_NORMAL.class, "normal");
        Rounds.start(PLAY_HARD.class, "hard");

        toPLAY back = Robolectric.buildActivity(toPLAY.class).setup().get();
        back.onBackPressed();
        follow(back, MainActivity.class);
        assertTrue(back.isFinishing());
    }
}
