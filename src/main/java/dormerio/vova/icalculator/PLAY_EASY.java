/*
 * Runs a timed mental-arithmetic round in which each question is a random addition or subtraction
 * of two numbers from 10 to 100, answered by tapping digit and minus keys that build a string
 * shown on screen. Play sets up a question, starts a fresh 16-second countdown and rebinds the
 * answer button. A correct answer cancels that countdown, raises the score and calls Play again,
 * so the round continues until a countdown expires. Expiry, and every pause, runs MyScore, which
 * keeps the highest score in private shared preferences. On expiry the replay screen opens and
 * this activity finishes.
 */
package dormerio.vova.icalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

public class PLAY_EASY extends Activity {

    Button
            btn_0_easy, btn_1_easy, btn_2_easy, btn_3_easy, btn_4_easy,
            btn_5_easy, btn_6_easy, btn_7_easy, btn_8_easy, btn_9_easy, btn_minus_easy,
            btn_clean_easy, btn_answer_easy, btn_next_easy, btn_save_easy;
    TextView tv_1_easy, tv_score_easy, tv_et_1_easy, tv_timer_easy,
            tv_answer_yes_easy, tv_answer_no_easy;
    /**
     * string_et_1_easy is the typed answer that the answer button compares with the expected
     * result; resultStr_easy is only the question text shown to the player.
     */
    String resultStr_easy, string_et_1_easy;
    /**
     * result_easy holds the expected answer for the current question; the answer listeners read it
     * when tapped, not when they are created.
     */
    int result_easy, number_1_easy, number_2_easy;

    /**
     * Count of correct answers in this activity instance; it starts at 0 whenever the activity is
     * created and Play never resets it.
     */
    int int_scoretable_PLAY_easy = 0;
    /**
     * Starts as a fixed string, then MyScore overwrites it with this round's score as decimal
     * text, for example "7".
     */
    public static String STRING_saved_text_int_scoretable_play_EASY = "STRING_INT_EASY";
    /**
     * Preference key under which the best score is stored as an int.
     */
    public static final String string_saved_text_score_EASY = "SSTS_EASY";
    /**
     * Copy of the stored best score, read again from preferences on every MyScore call.
     */
    int int_scoretable_two_easy = 0;

    /**
     * Countdown of the current question; Play replaces it for each question, and onPause and
     * onResume cancel or restart whichever timer it holds at that moment.
     */
    CountDownTimer timer_easy;

    /**
     * Assigned in onCreate, so MyScore depends on onCreate having run first.
     */
    public static SharedPreferences sharedpreferences_PLAY_EASY;
    /**
     * Name of the private preferences file that holds the best score.
     */
    public static final String STRING_SAVED_TEXT_EASY = "SST_EASY";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_easy);

        sharedpreferences_PLAY_EASY = getSharedPreferences(STRING_SAVED_TEXT_EASY, Context.MODE_PRIVATE);

        btn_0_easy = findViewById(R.id.btn_0_easy);
        btn_1_easy = findViewById(R.id.btn_1_easy);
        btn_2_easy = findViewById(R.id.btn_2_easy);
        btn_3_easy = findViewById(R.id.btn_3_easy);
        btn_4_easy = findViewById(R.id.btn_4_easy);
        btn_5_easy = findViewById(R.id.btn_5_easy);
        btn_6_easy = findViewById(R.id.btn_6_easy);
        btn_7_easy = findViewById(R.id.btn_7_easy);
        btn_8_easy = findViewById(R.id.btn_8_easy);
        btn_9_easy = findViewById(R.id.btn_9_easy);
        btn_minus_easy = findViewById(R.id.btn_minus_easy);
        btn_clean_easy = findViewById(R.id.btn_clean_easy);
        btn_answer_easy = findViewById(R.id.btn_answer_easy);
        btn_next_easy = findViewById(R.id.btn_next_easy);
        btn_save_easy = findViewById(R.id.btn_save_easy);

        tv_1_easy = findViewById(R.id.tv_1_easy);
        tv_score_easy = findViewById(R.id.tv_score_easy);
        tv_et_1_easy = findViewById(R.id.tv_et_1_easy);
        tv_timer_easy = findViewById(R.id.tv_timer_easy);
        tv_answer_yes_easy = findViewById(R.id.tv_answer_yes_easy);
        tv_answer_no_easy = findViewById(R.id.tv_answer_no_easy);

        // Starts the entry as the literal "0", which the key handlers treat as a display to
        // replace rather than append to.
        string_et_1_easy = "0";

        btn_0_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compared by reference with the literal "0": this holds only while the field
                // holds that same literal (set here or by pressing 0 in this state), so the key
                // replaces it; otherwise the key is appended to whatever the display currently
                // shows.
                if (string_et_1_easy == "0") {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = "0";
                    tv_et_1_easy.setText(string_et_1_easy);
                } else {
                    // Rebuilding from the display rather than from the field means that once Play
                    // has cleared the display, for example after a correct answer of 57, pressing
                    // 3 yields "3" and not "573".
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = string_et_1_easy + "0";
                    tv_et_1_easy.setText(string_et_1_easy);
                }
            }
        });

        btn_1_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_easy == "0") {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = "1";
                    tv_et_1_easy.setText(string_et_1_easy);
                } else {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = string_et_1_easy + "1";
                    tv_et_1_easy.setText(string_et_1_easy);
                }
            }
        });

        btn_2_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_easy == "0") {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = "2";
                    tv_et_1_easy.setText(string_et_1_easy);
                } else {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = string_et_1_easy + "2";
                    tv_et_1_easy.setText(string_et_1_easy);
                }
            }
        });

        btn_3_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_easy == "0") {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = "3";
                    tv_et_1_easy.setText(string_et_1_easy);
                } else {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = string_et_1_easy + "3";
                    tv_et_1_easy.setText(string_et_1_easy);
                }
            }
        });

        btn_4_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_easy == "0") {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = "4";
                    tv_et_1_easy.setText(string_et_1_easy);
                } else {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = string_et_1_easy + "4";
                    tv_et_1_easy.setText(string_et_1_easy);
                }
            }
        });

        btn_5_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_easy == "0") {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = "5";
                    tv_et_1_easy.setText(string_et_1_easy);
                } else {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = string_et_1_easy + "5";
                    tv_et_1_easy.setText(string_et_1_easy);
                }
            }
        });

        btn_6_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_easy == "0") {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = "6";
                    tv_et_1_easy.setText(string_et_1_easy);
                } else {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = string_et_1_easy + "6";
                    tv_et_1_easy.setText(string_et_1_easy);
                }
            }
        });

        btn_7_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_easy == "0") {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = "7";
                    tv_et_1_easy.setText(string_et_1_easy);
                } else {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = string_et_1_easy + "7";
                    tv_et_1_easy.setText(string_et_1_easy);
                }
            }
        });

        btn_8_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_easy == "0") {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = "8";
                    tv_et_1_easy.setText(string_et_1_easy);
                } else {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = string_et_1_easy + "8";
                    tv_et_1_easy.setText(string_et_1_easy);
                }
            }
        });

        btn_9_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_easy == "0") {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = "9";
                    tv_et_1_easy.setText(string_et_1_easy);
                } else {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = string_et_1_easy + "9";
                    tv_et_1_easy.setText(string_et_1_easy);
                }
            }
        });


        btn_minus_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus follows the same rule, so an answer can be typed as "-", then "-4", then
                // "-42" for a subtraction whose second number is larger.
                if (string_et_1_easy == "0") {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = "-";
                    tv_et_1_easy.setText(string_et_1_easy);
                } else {
                    string_et_1_easy = tv_et_1_easy.getText().toString();
                    string_et_1_easy = string_et_1_easy + "-";
                    tv_et_1_easy.setText(string_et_1_easy);
                }
            }
        });

        btn_clean_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                string_et_1_easy = tv_et_1_easy.getText().toString();
                // Clearing sets an empty string rather than "0", so the next key takes the append
                // path, which reads the now empty display.
                string_et_1_easy = "";
                tv_et_1_easy.setText(string_et_1_easy);
            }
        });

        // Starts the first question and its timer; onResume runs after onCreate and cancels and
        // restarts this same timer.
        Play();


    }

    /**
     * Sets up one question by refreshing the score line, clearing the entry and feedback, starting
     * a new countdown and picking the operation; onCreate calls it once, and each correct answer
     * calls it again.
     */
    public void Play() {
        tv_score_easy.setText("Score: " + int_scoretable_PLAY_easy);

        // Only the display is cleared; the answer field keeps its old value, which the key
        // handlers bypass by reading the display.
        tv_et_1_easy.setText("");
        tv_answer_yes_easy.setText("");
        tv_answer_no_easy.setText("");

        // 16000 ms in 1000 ms ticks: onTick receives the time left, and integer division shows
        // whole seconds, for example 15400 ms left shows " 15".
        timer_easy = new CountDownTimer(16000, 1000) {
            @Override
            public void onTick(long otschetdofinisha) {
                tv_timer_easy.setText(" " + otschetdofinisha / 1000);
            }

            @Override
            public void onFinish() {
                // Saves the best score first, because this activity finishes right after.
                MyScore();
                Intent intent_score_easy = new Intent(PLAY_EASY.this, Replay_EASY.class);
                // NEW_TASK with CLEAR_TOP starts the replay screen and closes any activities
                // stacked above an existing instance of it in the task.
                intent_score_easy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent_score_easy);
                // Finishing here means back from the replay screen does not return to this expired
                // question.
                PLAY_EASY.this.finish();
            }
        }.start();

        // nextInt(91) yields 0 to 90, so adding the minimum of 10 puts each number in 10 to 100.
        int int_max = 91;

        // Math.random() is below 1, so the cast gives 0 (addition) or 1 (subtraction) with equal
        // chance.
        int prykladrandom = (int) (Math.random() * 2);

        switch (prykladrandom) {
            case 0:
                int int_min_plus = 10;
                number_1_easy = int_min_plus + new Random().nextInt(int_max);
                number_2_easy = int_min_plus + new Random().nextInt(int_max);
                // Sums range from 20 to 200, for example 37 + 58 = 85.
                result_easy = number_1_easy + number_2_easy;
                resultStr_easy = number_1_easy + " + " + number_2_easy;
                tv_1_easy.setText(" " + resultStr_easy + " =");

                // Each Play call sets a new listener that replaces the previous one, so only the
                // current question's check is active.
                btn_answer_easy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String string_result_easy = String.valueOf(result_easy);
                        // Compares text, so the entry must match the decimal form exactly: "085"
                        // with a leading zero fails for 85, and an empty entry never matches.
                        if (string_et_1_easy.equals(string_result_easy)) {
                            tv_answer_yes_easy.setText("");
                            // Cancelling before Play starts the next timer keeps the old countdown
                            // from firing onFinish during the new question.
                            timer_easy.cancel();
                            // The post-increment shows the old count here, but Play's first line
                            // immediately rewrites the line with the new count.
                            tv_score_easy.setText("Score: " + int_scoretable_PLAY_easy++);
                            Play();
                        } else {
                            // A wrong answer leaves the timer running, so the player can retry
                            // until it expires; Play clears this text on the next question.
                            tv_answer_no_easy.setText("Not right");
                        }
                    }
                });
                break;

            case 1:
                int int_min_minus = 10;
                number_1_easy = int_min_minus + new Random().nextInt(int_max);
                number_2_easy = int_min_minus + new Random().nextInt(int_max);
                // Differences range from -90 to 90, for example 23 - 61 = -38, which needs the
                // minus key.
                result_easy = number_1_easy - number_2_easy;
                resultStr_easy = number_1_easy + " - " + number_2_easy;
                tv_1_easy.setText(" " + resultStr_easy + " =");

                btn_answer_easy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String string_result_easy = String.valueOf(result_easy);
                        if (string_et_1_easy.equals(string_result_easy)) {
                            tv_answer_yes_easy.setText("");
                            timer_easy.cancel();
                            tv_score_easy.setText("Score: " + int_scoretable_PLAY_easy++);
                            Play();
                        } else {
                            tv_answer_no_easy.setText("Not right");
                        }
                    }
                });
                break;

        }
    }

    /**
     * Keeps the larger of the stored best and this round's count under the score key and writes it
     * synchronously with commit. Both branches store a value and set the static text to the
     * current count, so a stored 12 and a count of 9 rewrites 12 and sets "9".
     */
    private void MyScore() {
        SharedPreferences.Editor edit_s_p = sharedpreferences_PLAY_EASY.edit();
        // Defaults to 0 when nothing has been stored yet, so any positive count becomes the first
        // best.
        int_scoretable_two_easy = sharedpreferences_PLAY_EASY.getInt(string_saved_text_score_EASY, 0);

        if (int_scoretable_PLAY_easy > int_scoretable_two_easy) {
            int_scoretable_two_easy = int_scoretable_PLAY_easy;
            edit_s_p.putInt(string_saved_text_score_EASY, int_scoretable_two_easy);
            edit_s_p.commit();
            STRING_saved_text_int_scoretable_play_EASY = String.valueOf(int_scoretable_PLAY_easy);
        } else {
            edit_s_p.putInt(string_saved_text_score_EASY, int_scoretable_two_easy);
            edit_s_p.commit();
            STRING_saved_text_int_scoretable_play_EASY = String.valueOf(int_scoretable_PLAY_easy);
        }
    }

    @Override
    protected void onPause() {
        // Saving on pause records the best score even when the activity stops without the timer
        // expiring.
        MyScore();
        // Cancels the timer so it does not finish and open the replay screen after the user has
        // left. onResume starts it again.
        timer_easy.cancel();
        super.onPause();
    }

    /**
     * Starts the question's 16-second timer again when the user comes back, so the round still
     * ends. On the first resume the timer from onCreate is already running; cancelling it first
     * keeps a single timer counting.
     */
    @Override
    protected void onResume() {
        super.onResume();
        timer_easy.cancel();
        // start() counts from the full 16 seconds again, so time spent away does not shorten the
        // question.
        timer_easy.start();
    }

    @Override
    public void onBackPressed() {
        // Back returns to the menu; onPause still runs as this activity finishes, so the best
        // score is also saved on this path.
        Intent intent_mainactivity = new Intent(PLAY_EASY.this, MainActivity.class);
        intent_mainactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent_mainactivity);
        PLAY_EASY.this.finish();
    }
}
