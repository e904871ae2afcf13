package dormerio.vova.icalculator;

import static dormerio.vova.icalculator.Rounds.checkRetriesStopWhileAway;
import static dormerio.vova.icalculator.Rounds.follow;
import static dormerio.vova.icalculator.Rounds.pass;
import static dormerio.vova.icalculator.Rounds.play;
import static dormerio.vova.icalculator.Rounds.press;
import static dormerio.vova.icalculator.Rounds.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The result screens. */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    @Test
    public void easyResult() {
        checkResult(PLAY_EASY.class, "easy", Replay_EASY.class, true);
    }

    @Test
    public void normalResult() {
        Activity replay = checkResult(PLAY_NORMAL.class, "normal", Replay_NORMAL.class, false);
        // The normal result shows a banner and schedules no interstitial retries, unlike the easy
        // and hard ones.
        assertTrue(replay.findViewById(R.id.adview_banner_3_replay_normal) instanceof AdView);
    }

    @Test
    public void hardResult() {
        checkResult(PLAY_HARD.class, "hard", Replay_HARD.class, true);
    }

    /**
     * A round of one point, then one of none: the screen shows the last score and the stored best,
     * which the lower score did not replace; Replay starts the level again and Back opens the menu.
     * With no ad network an interstitial never loads, so a screen that has one keeps retrying while
     * it is shown, and stops while the player is away.
     */
    private static Activity checkResult(Class<? extends Activity> round, String level,
                                        Class<? extends Activity> result, boolean interstitial) {
        play(round, level);
        // A second round of the same level, left unanswered so that it ends at 0.
        Activity second = Robolectric.buildActivity(round).setup().get();
        // Enough for the round's 16 s timer to run out, so that the result screen has been
        // started.
        pass(Duration.ofSeconds(16));
        Activity replay = follow(second, result);
        String prefix = "tv_replay_" + level + "_";
        assertEquals("Your score:", text(replay, prefix + "y_s"));
        assertEquals("0", text(replay, prefix + "score"));
        // The trailing space is part of the expected label.
        assertEquals("Your best score: ", text(replay, prefix + "y_b_s"));
        assertEquals("1", text(replay, prefix + "best_score"));
        // 30 s covers at least one retry period, so a pending timer shows the retries go on.
        pass(Duration.ofSeconds(30));
        checkRetriesStopWhileAway(replay, interstitial);

        press(replay, "btn_replay_" + level + "_replay");
        follow(replay, round);
        assertTrue(replay.isFinishing());

        // A fresh result screen, since the first is finishing; its intent carries no extras from a
        // round.
        Activity back = Robolectric.buildActivity(result).setup().get();
        back.onBackPressed();
        follow(back, MainActivity.class);
        return back;
    }
}
