/*
 * Plays one easy round so that only easy has a best score, then opens the best-scores screen from
 * the menu and switches between its three tabs. checkTab compares the three texts, then each
 * button's background. The chosen button has the transparent color and the others keep the
 * drawable they were created from. The test ends by checking the interstitial retry timer and that
 * Back opens the menu.
 */
package dormerio.vova.icalculator;

import static dormerio.vova.icalculator.Rounds.checkRetriesStopWhileAway;
import static dormerio.vova.icalculator.Rounds.follow;
import static dormerio.vova.icalculator.Rounds.pass;
import static dormerio.vova.icalculator.Rounds.play;
import static dormerio.vova.icalculator.Rounds.press;
import static dormerio.vova.icalculator.Rounds.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The best-scores screen. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    @Test
    public void tabsShowEachLevelsBestOrThatItIsAbsent() {
        play(PLAY_EASY.class, "easy");
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(menu, "btn_score");
        Score score = follow(menu, Score.class);
        // Easy is the tab shown on opening, and it holds the 1 from the round just played.
        checkTab(score, "Level Easy", "Your best score: ", "1", "btn_easy");

        press(score, "btn_normal");
        // A level never played shows the absent label with a single space as its score.
        checkTab(score, "Level Normal", "The best score is absent", " ", "btn_normal");
        press(score, "btn_hard");
        checkTab(score, "Level Hard", "The best score is absent", " ", "btn_hard");
        // Returning to easy checks that switching tabs brings back its texts and backgrounds.
        press(score, "btn_easy");
        checkTab(score, "Level Easy", "Your best score: ", "1", "btn_easy");

        // The interstitial is retried while the screen is shown, and not while the player is away.
        pass(Duration.ofSeconds(30));
        checkRetriesStopWhileAway(score, true);
        score.onBackPressed();
        follow(score, MainActivity.class);
    }

    /** The tab's texts, the chosen tab transparent and the other two on their own backgrounds. */
    private static void checkTab(Score score, String level, String label, String best, String chosen) {
        assertEquals(level, text(score, "tv_text_level"));
        assertEquals(label, text(score, "tv_text"));
        assertEquals(best, text(score, "tv_best_score"));
        checkBackground(score.btn_easy, chosen, R.drawable.button_easy_in_score);
        checkBackground(score.btn_normal, chosen, R.drawable.button_normal_in_score);
        checkBackground(score.btn_hard, chosen, R.drawable.button_hard_in_score);
    }

    private static void checkBackground(View tab, String chosen, int own) {
        // The button's resource name, such as btn_easy, is matched against the chosen id name to
        // pick which check applies.
        if (tab.getResources().getResourceEntryName(tab.getId()).equals(chosen)) {
            // The cast fails with a ClassCastException if the chosen tab's background is not a
            // ColorDrawable.
            assertEquals(tab.getResources().getColor(R.color.PROZRACHNIJ, null),
                    ((ColorDrawable) tab.getBackground()).getColor());
        } else {
            // Robolectric's drawable shadow records the resource id the drawable was loaded from,
            // which tells each tab's own background apart.
            assertEquals(own, shadowOf(tab.getBackground()).getCreatedFromResId());
        }
    }
}
