/*
 * Runs a timed arithmetic drill: each round shows a random sum or difference of two numbers from
 * 1000 to 10000, the player types the answer on an on-screen keypad, and a correct answer raises
 * the score and starts the next round with a fresh countdown. onCreate wires the keypad listeners,
 * which edit a text buffer mirrored in a TextView, and then calls Play, which builds the problem,
 * the answer listener and the timer. When a countdown ends, MyScore keeps the best score in
 * SharedPreferences and the screen hands over to Replay_HARD. Views and preferences must be set up
 * in onCreate before Play, MyScore or the lifecycle callbacks use them.
 */
package dormerio.vova.icalculator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

public class PLAY_HARD extends Activity {
    public static final String STRING_SAVED_TEXT_HARD = "SST_HARD";//имя файла настроек.(внутренняя надпись)
    /**
     * Holds an int, and MyScore only ever writes back a value at least as large as the one it
     * read, so the stored best never goes down.
     */
    public static final String string_saved_text_score_HARD = "SSTS_HARD";//ключ очков для сравнения лучшей игры.(внутренняя надпись)
    /**
     * Public and static, so its value outlives this activity within the process; MyScore
     * overwrites it with the final score as text each time it runs.
     */
    public static String STRING_saved_text_int_scoretable_play_HARD="STRING_INT_HARD";//счет последней игры строкой.
    /**
     * Play replaces this with a new timer for every round, so onPause and onResume always act on
     * the current round's countdown.
     */
    CountDownTimer timer_hard;//таймер.
    /**
     * Static but assigned only in onCreate; MyScore reads and edits through it, so it must be set
     * before any timer can finish.
     */
    public static SharedPreferences sharedpreferences_PLAY_HARD;//для коммита очков.
    /**
     * Counts correct answers for this instance only; it starts at 0 and is never read back from
     * preferences.
     */
    int int_scoretable_PLAY_hard = 0;//текущий счет игры.
    int int_scoretable_two_hard = 0;//лучший сохраненный счет.
    TextView tv_timer_hard, tv_1_hard, tv_et_1_hard, tv_score_hard, tv_answer_yes_hard,tv_answer_no_hard;//TextView.
    Button btn_0_hard, btn_1_hard, btn_2_hard, btn_3_hard, btn_4_hard, btn_5_hard, btn_6_hard, btn_7_hard, btn_8_hard, btn_9_hard, btn_minus_hard, btn_answer_hard, btn_clean_hard, btn_save_hard, btn_next_hard;//кнопки.
    String resultStr_hard;
    /**
     * The answer listeners read result_hard when clicked, not when created, so this field must
     * always hold the answer to the problem on screen.
     */
    int number_1_hard, number_2_hard, result_hard;
    /**
     * While the buffer still holds this initial value, a key press replaces it instead of
     * appending, so typing 7 first shows "7" and not "07".
     */
    String string_et_1_hard = "0";//строка для записи,нуль,чтоб не было пустое поле.

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.play_hard);
        // Opened before Play starts the first timer, so MyScore has a preferences object whether
        // it is called from onFinish or onPause.
        sharedpreferences_PLAY_HARD = getSharedPreferences(STRING_SAVED_TEXT_HARD, MODE_PRIVATE);
        btn_0_hard = findViewById(R.id.btn_0_hard);
        btn_1_hard = findViewById(R.id.btn_1_hard);
        btn_2_hard = findViewById(R.id.btn_2_hard);
        btn_3_hard = findViewById(R.id.btn_3_hard);
        btn_4_hard = findViewById(R.id.btn_4_hard);
        btn_5_hard = findViewById(R.id.btn_5_hard);
        btn_6_hard = findViewById(R.id.btn_6_hard);
        btn_7_hard = findViewById(R.id.btn_7_hard);
        btn_8_hard = findViewById(R.id.btn_8_hard);
        btn_9_hard = findViewById(R.id.btn_9_hard);
        btn_minus_hard = findViewById(R.id.btn_minus_hard);
        btn_clean_hard = findViewById(R.id.btn_clean_hard);
        btn_answer_hard = findViewById(R.id.btn_answer_hard);
        btn_next_hard = findViewById(R.id.btn_next_hard);
        btn_save_hard = findViewById(R.id.btn_save_hard);
        tv_1_hard = findViewById(R.id.tv_1_hard);
        tv_score_hard = findViewById(R.id.tv_score_hard);
        tv_et_1_hard = findViewById(R.id.tv_et_1_hard);
        tv_timer_hard = findViewById(R.id.tv_timer_hard);
        tv_answer_yes_hard = findViewById(R.id.tv_answer_yes_hard);
        tv_answer_no_hard = findViewById(R.id.tv_answer_no_hard);
        // Every key handler follows one pattern: if the buffer still holds the initial "0" it
        // becomes the key itself; otherwise the text currently shown is read back and the key
        // appended, so the display "12" plus key 3 gives "123".
        btn_0_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_hard == "0") {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard = "0";
                    tv_et_1_hard.setText(string_et_1_hard);
                } else {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard += "0";
                    tv_et_1_hard.setText(string_et_1_hard);
                }
            }

        });
        btn_1_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_hard == "0") {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard = "1";
                    tv_et_1_hard.setText(string_et_1_hard);
                } else {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard += "1";
                    tv_et_1_hard.setText(string_et_1_hard);
                }
            }

        });
        btn_2_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_hard == "0") {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard = "2";
                    tv_et_1_hard.setText(string_et_1_hard);
                } else {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard += "2";
                    tv_et_1_hard.setText(string_et_1_hard);
                }
            }

        });
        btn_3_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_hard == "0") {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard = "3";
                    tv_et_1_hard.setText(string_et_1_hard);
                } else {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard += "3";
                    tv_et_1_hard.setText(string_et_1_hard);
                }
            }

        });
        btn_4_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_hard == "0") {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard = "4";
                    tv_et_1_hard.setText(string_et_1_hard);
                } else {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard += "4";
                    tv_et_1_hard.setText(string_et_1_hard);
                }
            }

        });
        btn_5_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_hard == "0") {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard = "5";
                    tv_et_1_hard.setText(string_et_1_hard);
                } else {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard += "5";
                    tv_et_1_hard.setText(string_et_1_hard);
                }
            }

        });
        btn_6_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_hard == "0") {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard = "6";
                    tv_et_1_hard.setText(string_et_1_hard);
                } else {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard += "6";
                    tv_et_1_hard.setText(string_et_1_hard);
                }
            }

        });
        btn_7_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_hard == "0") {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard = "7";
                    tv_et_1_hard.setText(string_et_1_hard);
                } else {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard += "7";
                    tv_et_1_hard.setText(string_et_1_hard);
                }
            }

        });
        btn_8_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_hard == "0") {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard = "8";
                    tv_et_1_hard.setText(string_et_1_hard);
                } else {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard += "8";
                    tv_et_1_hard.setText(string_et_1_hard);
                }
            }

        });
        btn_9_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_hard == "0") {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard = "9";
                    tv_et_1_hard.setText(string_et_1_hard);
                } else {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard += "9";
                    tv_et_1_hard.setText(string_et_1_hard);
                }
            }

        });
        // Uses the same scheme as the digits; it is needed because subtraction answers can be
        // negative, e.g. 1500 - 4200 is entered as "-2700".
        btn_minus_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_hard == "0") {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard = "-";
                    tv_et_1_hard.setText(string_et_1_hard);
                } else {
                    string_et_1_hard = tv_et_1_hard.getText().toString();
                    string_et_1_hard += "-";
                    tv_et_1_hard.setText(string_et_1_hard);
                }
            }

        });
        // Empties buffer and display; as "" is not the initial "0", the next key takes the append
        // path onto empty text, which gives the same result.
        btn_clean_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                string_et_1_hard = tv_et_1_hard.getText().toString();
                string_et_1_hard = "";
                tv_et_1_hard.setText(string_et_1_hard);

            }
        });
        // Called last because Play writes to the TextViews and sets the answer button's listener,
        // all of which must already be looked up.
        Play();

    }

    public void Play() {
        // After a correct answer the listener shows the count from before its post-increment, and
        // this line overwrites it at once, so 4 correct answers show "Score: 4".
        tv_score_hard.setText("Score: " + int_scoretable_PLAY_hard);
        // Clears the display for the new problem; the next key press reads this empty text and
        // appends to it.
        tv_et_1_hard.setText("");
        tv_answer_yes_hard.setText("");
        tv_answer_no_hard.setText("");
        // Runs 16000 ms with a tick each second; onTick shows the remaining milliseconds divided
        // by 1000 with integer truncation, so 15999 ms shows as 15.
        timer_hard = new CountDownTimer(15000 + 1000, 1000) {
            public void onTick(long otschetdofinisha) {
                tv_timer_hard.setText(" " + otschetdofinisha / 1000);
            }
            // Saves the score first, then opens the replay screen with CLEAR_TOP and NEW_TASK and
            // finishes this activity, so the back stack does not return to the finished round.
            public void onFinish() {
                MyScore();//функция записи счета.
                Intent intent_score_hard = new Intent(PLAY_HARD.this, Replay_HARD.class);
                intent_score_hard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//очищаем "стек" активити.
                startActivity(intent_score_hard);
                PLAY_HARD.this.finish();//вырубаем активити,очищаем память.
            }

        }.start();
        // Math.random() lies in [0, 1), so doubling and truncating gives 0 for addition or 1 for
        // subtraction with equal odds.
        int prykladrandom = (int) (Math.random() * 2);
        switch (prykladrandom) {
            case 0:
                int int_min_plus = 1000;
                number_1_hard = new Random().nextInt(9001) + int_min_plus;//случайное число от 1000 до 10000.
                number_2_hard = new Random().nextInt(9001) + int_min_plus;//случайное число от 1000 до 10000.
                // Sums run from 2000 to 20000.
                result_hard = number_1_hard + number_2_hard; //плюс двух переменных без буферизации строк.
                resultStr_hard = number_1_hard + " + " + number_2_hard;//строка примера.плюс в строке.
                tv_1_hard.setText(" " + resultStr_hard + " ="); // выведет строкной резалт
                // setOnClickListener replaces the previous round's listener, so only the current
                // problem is checked; the match is on exact text, so "05000" fails against 5000.
                btn_answer_hard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String string_result_hard = String.valueOf(result_hard);//строкная версия числового резалта.
                        if (string_et_1_hard.equals(string_result_hard)) {//сравниваем введенный ответ с правильным.
                            tv_answer_yes_hard.setText("");
                            // Stopping the old countdown before Play creates a new one keeps it
                            // from firing onFinish during the next round.
                            timer_hard.cancel();
                            tv_score_hard.setText("Score: " + int_scoretable_PLAY_hard++);
                            Play();//кручу вертеть заново
                        } else {
                            tv_answer_no_hard.setText("Not right");
                        }
                    }

                });
                break;

            case 1:
                int int_min_minus = 1000;
                number_1_hard = new Random().nextInt(9001) + int_min_minus;//случайное число от 1000 до 10000.
                number_2_hard = new Random().nextInt(9001) + int_min_minus;//случайное число от 1000 до 10000.
                // The difference can be negative, from -9000 to 9000; e.g. 1000 - 10000 = -9000,
                // which String.valueOf renders as "-9000".
                result_hard = number_1_hard - number_2_hard; //минус двух переменных без буферизации строк.
                resultStr_hard = number_1_hard + " - " + number_2_hard;//строка примера.минус в строке.
                tv_1_hard.setText(" " + resultStr_hard + " ="); // выведет строкной резалт
                btn_answer_hard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String string_result_hard = String.valueOf(result_hard);//строкная версия числового резалта.
                        if (string_et_1_hard.equals(string_result_hard)) {//сравниваем введенный ответ с правильным.
                            tv_answer_yes_hard.setText("");
                            // Unlike the addition branch the score is shown before the timer is
                            // cancelled; both happen before Play, so the outcome is the same.
                            tv_score_hard.setText("Score: " + int_scoretable_PLAY_hard++);
                            timer_hard.cancel();
                            Play();//кручу вертеть заново
                        } else {
                            tv_answer_no_hard.setText("Not right");
                        }
                    }

                });
                break;
        }
    }

    /**
     * Reads the stored best (0 if none), keeps the larger of it and the current score, and writes
     * that back with commit, which writes synchronously: stored 7 and current 9 store 9, stored 12
     * and current 9 store 12 again. It can run twice, from onFinish and then onPause as the
     * activity finishes, and the second run stores the same maximum.
     */
    private void MyScore() {
        SharedPreferences.Editor edit_s_p = sharedpreferences_PLAY_HARD.edit();//редактируем.
        int_scoretable_two_hard = sharedpreferences_PLAY_HARD.getInt(string_saved_text_score_HARD, 0);//0 — если лучшего счета еще нет.
        if (int_scoretable_PLAY_hard > int_scoretable_two_hard) {//если текущий счет > лучшего сохраненного
            int_scoretable_two_hard = int_scoretable_PLAY_hard;
            edit_s_p.putInt(string_saved_text_score_HARD, int_scoretable_two_hard);
            edit_s_p.commit();
            // Both branches record the current score here, not the best, whether or not it beat
            // the record.
            STRING_saved_text_int_scoretable_play_HARD = String.valueOf(int_scoretable_PLAY_hard);// в строчную версию запишет наш текущий счет игры.
        } else {
            edit_s_p.putInt(string_saved_text_score_HARD, int_scoretable_two_hard);
            edit_s_p.commit();
            STRING_saved_text_int_scoretable_play_HARD = String.valueOf(int_scoretable_PLAY_hard);// в строчную версию запишет наш текущий игровой счет.
        }


    }

    @Override
    protected void onPause() {
        MyScore();//функция записи счета.
        // Cancelling stops the timer from reaching onFinish while the screen is paused. Otherwise
        // it would open the replay screen in the background. onResume starts it again.
        timer_hard.cancel();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is back: the current problem gets a fresh 16 s. On the first resume the timer
        // from onCreate is running already, so it is cancelled first and only one timer counts.
        timer_hard.cancel();
        timer_hard.start();
    }

    @Override
    public void onBackPressed() {
        // Instead of the default back behaviour, returns to MainActivity with CLEAR_TOP and
        // NEW_TASK and finishes this screen; the onPause that follows saves the score and cancels
        // the timer.
        Intent intent_mainactivity = new Intent(PLAY_HARD.this, MainActivity.class);
        intent_mainactivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//очищаем стек.
        startActivity(intent_mainactivity);
        PLAY_HARD.this.finish();//вырубаем активити,очищаем память.
    }
}
