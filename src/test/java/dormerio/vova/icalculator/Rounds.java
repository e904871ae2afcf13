package dormerio.vova.icalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Drives the app's screens as a user does: buttons clicked, keys pressed, time let pass. */
final class Rounds {

    private Rounds() {
    }

    /** Opens the screen that the given activity started last, checking that it is the expected one. */
    static <T extends Activity> T follow(Activity from, Class<T> to) {
        // getNextStartedActivity() removes the intent it returns, so each started screen can be
        // followed once. When nothing was started it gives null and this line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        // Built from the very intent the app sent, so any extras it set reach the new screen.
        return Robolectric.buildActivity(to, intent).setup().get();
    }

    /** Starts a round from the level picker's button, as the app does. */
    static <T extends Activity> T start(Class<T> round, String level) {
        toPLAY picker = Robolectric.buildActivity(toPLAY.class).setup().get();
        press(picker, "btn_" + level + "_toplay");
        return follow(picker, round);
    }

    static void press(Activity screen, String id) {
        screen.findViewById(id(screen, id)).performClick();
    }

    static String text(Activity screen, String id) {
        return ((TextView) screen.findViewById(id(screen, id))).getText().toString();
    }

    /** Presses the keypad's keys for each character of the answer. */
    static void type(Activity round, String level, String answer) {
        for (char key : answer.toCharArray()) {
            press(round, "btn_" + (key == '-' ? "minus" : String.valueOf(key)) + "_" + level);
        }
    }

    /** The operands of the question on screen, such as " 12 - 40 =". */
    static int[] operands(Activity round, String level) {
        // The question is split on single spaces after trim: " 12 - 40 =" gives [12, -, 40, =], so
        // the operands sit at indices 0 and 2.
        String[] question = text(round, "tv_1_" + level).trim().split(" ");
        return new int[] {Integer.parseInt(question[0]), Integer.parseInt(question[2])};
    }

    /** Works out the question on screen and types its result. */
    static int answer(Activity round, String level) {
        int[] numbers = operands(round, level);
        // Any question without '+' counts as subtraction: " 12 - 40 =" gives -28.
        boolean plus = text(round, "tv_1_" + level).contains("+");
        int result = plus ? numbers[0] + numbers[1] : numbers[0] - numbers[1];
        type(round, level, String.valueOf(result));
        press(round, "btn_answer_" + level);
        return result;
    }

    /** The player leaves the screen for another app, as with the home key. */
    static void leave(Activity screen) {
        // follow() keeps no controller, so the lifecycle is driven through the activity's own
        // Instrumentation, read by reflection, on the same activity object.
        Instrumentation host = ReflectionHelpers.getField(screen, "mInstrumentation");
        host.callActivityOnPause(screen);
        host.callActivityOnStop(screen);
    }

    /** The player comes back to a screen that leave() left. */
    static void comeBack(Activity screen) {
        Instrumentation host = ReflectionHelpers.getField(screen, "mInstrumentation");
        // Restart, start, resume: the order Android follows after a stop.
        host.callActivityOnRestart(screen);
        host.callActivityOnStart(screen);
        host.callActivityOnResume(screen);
    }

    /**
     * A screen's interstitial retries (where it has one) wait on the main looper while the screen
     * is shown, stop while the player is away, and go on once they are back.
     */
    static void checkRetriesStopWhileAway(Activity screen, boolean interstitial) {
        // Pending must match exactly. A screen without an interstitial must leave nothing
        // scheduled on the main looper.
        assertEquals(interstitial, timerPending());
        leave(screen);
        assertFalse(timerPending());
        comeBack(screen);
        assertEquals(interstitial, timerPending());
    }

    static void pass(Duration time) {
        // Runs each main-looper task that falls due within the time, in order, and advances the
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Plays a round with one right answer and lets its time run out. */
    static void play(Class<? extends Activity> round, String level) {
        answer(start(round, level), level);
        // 16 s lets the round timer run out and start the result screen.
        pass(Duration.ofSeconds(16));
    }

    /** Whether any timer of the screens is still waiting on the main looper. */
    static boolean timerPending() {
        // Zero means nothing is scheduled. Any pending task counts, not only a screen's timer.
        return !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero();
    }

    private static int id(Activity screen, String name) {
        // getIdentifier() gives 0 for a name with no such id.
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }
}
