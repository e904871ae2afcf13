/*
 * Plays each level's timed round through the picker and types answers on the keypad. It checks
 * operand ranges, scoring, the 16 s timer and the stored best score. checkRound holds the scenario
 * shared by the three levels, and takes the level name, inclusive operand bounds and result screen
 * as parameters. The other tests cover a wrong answer with Clean, a negative answer, and leaving
 * by Back.
 */
package dormerio.vova.icalculator;

import static dormerio.vova.icalculator.Rounds.answer;
import static dormerio.vova.icalculator.Rounds.comeBack;
import static dormerio.vova.icalculator.Rounds.follow;
import static dormerio.vova.icalculator.Rounds.leave;
import static dormerio.vova.icalculator.Rounds.operands;
import static dormerio.vova.icalculator.Rounds.pass;
import static dormerio.vova.icalculator.Rounds.press;
import static dormerio.vova.icalculator.Rounds.text;
import static dormerio.vova.icalculator.Rounds.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The timed rounds, and the rules that they rest on. */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {

    @Test
    public void easyRound() {
        // Both bounds grow tenfold per level: 10..100 for easy, 100..1000 for normal and
        // 1000..10000 for hard.
        checkRound(PLAY_EASY.class, "easy", 10, 100, Replay_EASY.class);
    }

    @Test
    public void normalRound() {
        checkRound(PLAY_NORMAL.class, "normal", 100, 1000, Replay_NORMAL.class);
    }

    @Test
    public void hardRound() {
        checkRound(PLAY_HARD.class, "hard", 1000, 10000, Replay_HARD.class);
    }

    /**
     * A right answer scores and deals a new problem with a new 16 s timer, which waits while the
     * player is away; the round ends by that timer and not before, stores the score and opens the
     * level's result screen.
     */
    private static void checkRound(Class<? extends Activity> round, String level, int min, int max,
                                   Class<? extends Activity> result) {
        Activity screen = Rounds.start(round, level);
        for (int operand : operands(screen, level)) {
            // The bounds are inclusive, so for easy a 10 or 100 passes and a 9 or 101 fails, with
            // the operand named in the message.
            assertTrue(operand + " out of range", operand >= min && operand <= max);
        }
        // The answer comes 10 s in, short of 16, so the round's end moves to 16 s after this
        // answer rather than 6 s later.
        pass(Duration.ofSeconds(10));
        answer(screen, level);
        assertEquals("Score: 1", text(screen, "tv_score_" + level));
        // A right answer also empties the typed field, so the next answer starts clean.
        assertEquals("", text(screen, "tv_et_1_" + level));

        // The player leaves for another app: the round waits, and goes on once they are back.
        leave(screen);
        // 30 s away is well past the 16 s limit, so no started result screen shows that the timer
        // waits while the screen is stopped.
        pass(Duration.ofSeconds(30));
        assertNull(shadowOf(screen).getNextStartedActivity());
        comeBack(screen);
        // Back on screen, 15 s is one second short of the timer, so nothing starts yet, and the
        // next second ends the round.
        pass(Duration.ofSeconds(15));
        assertNull(shadowOf(screen).getNextStartedActivity());
        pass(Duration.ofSeconds(1));
        Activity replay = follow(screen, result);
        // The best score of 1 is the round's single right answer, stored before the result screen
        // reads it.
        assertEquals("1", text(replay, "tv_replay_" + level + "_best_score"));
    }

    @Test
    public void wrongAnswerKeepsTheScoreAndCleanEmptiesTheTypedAnswer() {
        PLAY_EASY round = Rounds.start(PLAY_EASY.class, "easy");
        // 999 can't be an easy result, which lies between 10 - 100 = -90 and 100 + 100 = 200, so
        // this answer is surely wrong.
        type(round, "easy", "999");
        press(round, "btn_answer_easy");
        assertEquals("Not right", text(round, "tv_answer_no_easy"));
        assertEquals("Score: 0", text(round, "tv_score_easy"));

        // Clean must empty the field so that the right answer typed next is not added after 999.
        press(round, "btn_clean_easy");
        assertEquals("", text(round, "tv_et_1_easy"));
        answer(round, "easy");
        assertEquals("Score: 1", text(round, "tv_score_easy"));
    }

    @Test
    public void negativeAnswerIsTypedWithTheMinusKey() {
        PLAY_EASY round = Rounds.start(PLAY_EASY.class, "easy");
        // Deals problems until one has a negative result, as a player meets them.
        for (int i = 0; i < 500 && !(text(round, "tv_1_easy").contains(" - ")
                && operands(round, "easy")[0] < operands(round, "easy")[1]); i++) {
            // Play() deals a new problem directly. The loop stops at the first subtraction whose
            // first operand is smaller, such as 12 - 40 = -28, or after 500 deals.
            round.Play();
        }
        // answer types the leading minus with btn_minus_easy, so this checks both that such a
        // problem came up and that the minus key is accepted.
        assertTrue(answer(round, "easy") < 0);
        assertEquals("Score: 1", text(round, "tv_score_easy"));
    }

    @Test
    public void backOpensTheMenuAndSavesTheScore() {
        // The controller is kept so that after Back the round can be paused, stopped and
        // destroyed, as happens once the menu covers it.
        ActivityController<PLAY_EASY> controller = Robolectric.buildActivity(PLAY_EASY.class).setup();
        PLAY_EASY round = controller.get();
        answer(round, "easy");
        round.onBackPressed();
        follow(round, MainActivity.class);
        // The round's lifecycle ends before Score opens, so Score shows whatever the round stored
        // by then.
        controller.pause().stop().destroy();

        Score score = Robolectric.buildActivity(Score.class).setup().get();
        assertEquals("1", text(score, "tv_best_score"));
    }
}
