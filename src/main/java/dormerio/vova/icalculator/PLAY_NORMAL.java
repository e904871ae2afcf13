/*
 * Runs a timed arithmetic drill. onCreate wires the keypad buttons, which build the typed answer
 * in string_et_1_normal and in the answer view, and then calls Play. Each Play call resets the
 * views, starts a new 16-second CountDownTimer and draws one random addition or subtraction of two
 * numbers from 100 to 1000. It also installs an answer listener that compares the typed text with
 * the result. A right answer cancels the timer, adds a point and calls Play again, so rounds chain
 * until a timer runs out. Then MyScore stores the higher of this game's score and the saved best
 * in SharedPreferences, and Replay_NORMAL opens.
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

public class PLAY_NORMAL extends Activity {
    /**Создание объекта для приема и передачи данных*/
    TextView tv_1_normal, tv_score_normal, tv_et_1_normal, tv_timer_normal;
    /**
     * The yes view is only ever set to empty text here. The no view shows "Not right" after a
     * wrong answer and is blanked by the next Play call.
     */
    TextView tv_answer_yes_normal, tv_answer_no_normal;
    Button btn_1_normal, btn_2_normal, btn_3_normal, btn_4_normal, btn_5_normal, btn_6_normal, btn_7_normal, btn_8_normal, btn_9_normal;
    Button btn_0_normal, btn_minus_normal, btn_clean_normal, btn_answer_normal, btn_next_normal, btn_save_normal;
    /** Число 1 и число 2*/
    int number_1_normal,number_2_normal, result_normal;
    /**
     * Points won in the current game. A new instance of this activity starts at 0, and each right
     * answer adds one.
     */
    int int_scoretable_PLAY_normal = 0;
    /**
     * Best score read back from SharedPreferences by MyScore and compared there with the current
     * game's score.
     */
    int int_scoretable_two_normal = 0;
    /**
     * Mirror of the typed answer. The keypad tests it by reference against the "0" literal given
     * here, so the first key replaces this placeholder. Play blanks only the view, not this field.
     */
    String string_et_1_normal = "0", resultStr_normal;
    /**Таймер */
    CountDownTimer timer_normal;
    /**Файлы для записи*/
    public static final String STRING_SAVED_TEXT_NORMAL = "SST_NORMAL";
    /**
     * Key under which the best score is stored in the SST_NORMAL preferences file.
     */
    public static final String string_saved_text_score_NORMAL = "SSTS_NORMAL";
    /** Сохранять Score за одну игру */
    public static String STRING_saved_text_int_scoretable_play_NORMAL = "STRING_INT_NORMAL";
    /**
     * Static, so it outlives this activity. It is reassigned on every onCreate.
     */
    public static SharedPreferences sharedpreferences_PLAY_NORMAL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_normal);

        // Opens the preferences file that MyScore reads and writes.
        sharedpreferences_PLAY_NORMAL = getSharedPreferences(STRING_SAVED_TEXT_NORMAL, Context.MODE_PRIVATE);


        btn_0_normal = findViewById(R.id.btn_0_normal);
        btn_1_normal = findViewById(R.id.btn_1_normal);
        btn_2_normal =findViewById( R.id.btn_2_normal);
        btn_3_normal =findViewById( R.id.btn_3_normal);
        btn_4_normal =findViewById( R.id.btn_4_normal);
        btn_5_normal =findViewById( R.id.btn_5_normal);
        btn_6_normal =findViewById( R.id.btn_6_normal);
        btn_7_normal =findViewById( R.id.btn_7_normal);
        btn_8_normal =findViewById( R.id.btn_8_normal);
        btn_9_normal = findViewById(R.id.btn_9_normal);
        btn_minus_normal = findViewById(R.id.btn_minus_normal);
        btn_clean_normal = findViewById(R.id.btn_clean_normal);
        btn_answer_normal = findViewById(R.id.btn_answer_normal);
        btn_next_normal = findViewById(R.id.btn_next_normal);
        btn_save_normal = findViewById(R.id.btn_save_normal);

        tv_1_normal = findViewById(R.id.tv_1_normal);
        tv_score_normal = findViewById(R.id.tv_score_normal);
        tv_et_1_normal = findViewById(R.id.tv_et_1_normal);
        tv_timer_normal = findViewById(R.id.tv_timer_normal);
        tv_answer_yes_normal = findViewById(R.id.tv_answer_yes_normal);
        tv_answer_no_normal = findViewById(R.id.tv_answer_no_normal);

    /** Кнопка 0 и остальные кнопки дописывают символ в поле ответа */
        btn_0_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While the field still holds the "0" literal (at start, or after only 0 has been
                // pressed), the digit replaces it, so pressing 0 first leaves "0". Otherwise the
                // digit is appended to the view's text rather than to the field. For example,
                // after Play has blanked the view, pressing 7 gives "" + "7" = "7".
                if (string_et_1_normal == "0") {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = "0";
                    tv_et_1_normal.setText(string_et_1_normal);

                } else {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = string_et_1_normal + "0";
                    tv_et_1_normal.setText(string_et_1_normal);
                }
            }
        });
        // Same two-branch rule as the 0 key, with the digit 1. Keys 2 to 9 below repeat it with
        // their own digit.
        btn_1_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (string_et_1_normal == "0") {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = "1";
                    tv_et_1_normal.setText(string_et_1_normal);
                } else {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = string_et_1_normal + "1";
                    tv_et_1_normal.setText(string_et_1_normal);
                }

            }
        });
        btn_2_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_normal == "0") {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = "2";
                    tv_et_1_normal.setText(string_et_1_normal);
                } else {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = string_et_1_normal + "2";
                    tv_et_1_normal.setText(string_et_1_normal);
                }

            }
        });
        btn_3_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (string_et_1_normal == "0") {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = "3";
                    tv_et_1_normal.setText(string_et_1_normal);
                } else {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = string_et_1_normal + "3";
                    tv_et_1_normal.setText(string_et_1_normal);
                }

            }
        });
        btn_4_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (string_et_1_normal == "0") {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = "4";
                    tv_et_1_normal.setText(string_et_1_normal);
                } else {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = string_et_1_normal + "4";
                    tv_et_1_normal.setText(string_et_1_normal);
                }

            }
        });
        btn_5_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (string_et_1_normal == "0") {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = "5";
                    tv_et_1_normal.setText(string_et_1_normal);
                } else {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = string_et_1_normal + "5";
                    tv_et_1_normal.setText(string_et_1_normal);
                }

            }
        });
        btn_6_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_normal == "0") {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = "6";
                    tv_et_1_normal.setText(string_et_1_normal);
                } else {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = string_et_1_normal + "6";
                    tv_et_1_normal.setText(string_et_1_normal);
                }

            }
        });
        btn_7_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (string_et_1_normal == "0") {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = "7";
                    tv_et_1_normal.setText(string_et_1_normal);
                } else {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = string_et_1_normal + "7";
                    tv_et_1_normal.setText(string_et_1_normal);
                }

            }
        });
        btn_8_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (string_et_1_normal == "0") {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = "8";
                    tv_et_1_normal.setText(string_et_1_normal);
                } else {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = string_et_1_normal + "8";
                    tv_et_1_normal.setText(string_et_1_normal);
                }

            }
        });
        btn_9_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string_et_1_normal == "0") {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = "9";
                    tv_et_1_normal.setText(string_et_1_normal);
                } else {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = string_et_1_normal + "9";
                    tv_et_1_normal.setText(string_et_1_normal);
                }

            }
        });
        btn_minus_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Subtraction results can be negative, so the answer starts with this key. For
                // example, 350 - 720 = -370 is entered as "-", "3", "7", "0", which gives "-370".
                if (string_et_1_normal == "0") {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = "-";
                    tv_et_1_normal.setText(string_et_1_normal);
                } else {
                    string_et_1_normal = tv_et_1_normal.getText().toString();
                    string_et_1_normal = string_et_1_normal + "-";
                    tv_et_1_normal.setText(string_et_1_normal);
                }
            }
        });
        btn_clean_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                string_et_1_normal = tv_et_1_normal.getText().toString();
                // The empty string is not the "0" literal, so later keys take the append branch.
                // After clear, pressing 0 then 5 gives "05", which never matches 5 in the text
                // comparison.
                string_et_1_normal = "";
                tv_et_1_normal.setText(string_et_1_normal);
            }
        });

        // Starts the first round and its timer. onResume, which follows, cancels and restarts that
        // timer.
        Play();
    }
    public void Play(){
        // Play runs again after each right answer, so this line is where the new count becomes
        // visible.
        tv_score_normal.setText("Score: "+int_scoretable_PLAY_normal);                                                    /** Счет в игре */
        // Only the view is blanked. string_et_1_normal keeps the last answer until a key rebuilds
        // it from this empty view.
        tv_et_1_normal.setText("");
        tv_answer_yes_normal.setText("");
        tv_answer_no_normal.setText("");
        /** Таймер игры*/
             timer_normal = new CountDownTimer(16000, 1000) {
                @Override
                public void onTick(long otschetdofinisha) {
                    // Integer division turns the remaining milliseconds into whole seconds, for
                    // example 14 980 / 1000 = 14.
                    tv_timer_normal.setText(" " + (otschetdofinisha) / 1000);
                   }
                @Override
                public void onFinish() {
                         // Saves the scores before the result screen opens, so that screen can
                         // read them.
                         MyScore();
                        Intent intent_score_normal= new Intent(PLAY_NORMAL.this,Replay_NORMAL.class);
                        // CLEAR_TOP with NEW_TASK clears activities above an existing
                        // Replay_NORMAL in the task. finish() then removes this game screen.
                        intent_score_normal.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent_score_normal);
                        finish();
                   }
                 }.start();
            /** Выводит случайный пример*/                                                                                   /** Просчет  random */
               int prykladrandom = (int) (Math.random()*2);
                switch (prykladrandom){
                case 0: int int_min_plus = 100; /** Минимальное число сложения*/
                    // nextInt(900+1) yields 0 to 900, and adding 100 gives 100 to 1000. A sum
                    // therefore lies between 200 and 2000.
                    number_1_normal = new Random().nextInt(900+1)+ int_min_plus;
                    number_2_normal = new Random().nextInt(900+1)+int_min_plus;
                    result_normal = number_1_normal + number_2_normal;
                    resultStr_normal = number_1_normal + " + " + number_2_normal;
                   tv_1_normal.setText(" " +resultStr_normal+ " =");
                    // setOnClickListener replaces the listener from the previous round, so the
                    // answer button always checks the problem shown now.
                    btn_answer_normal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String string_result_normal = String.valueOf(result_normal);
                            // The match is between strings, so the typed text must equal the
                            // decimal form of the result exactly, with no leading zeros or spaces.
                            if(string_et_1_normal.equals(string_result_normal)) {
                    tv_answer_yes_normal.setText("");
                    // Cancelling before Play stops the old timer from ending the game while the
                    // new round's timer runs.
                    timer_normal.cancel();
                    // The post-increment puts the old count in this text, but Play rewrites the
                    // view at once with the new count.
                    tv_score_normal.setText("Score: " + int_scoretable_PLAY_normal++);
                    Play();
                }
                else{
                    // A wrong answer costs nothing but time. The timer keeps running and the text
                    // stays until the next Play call.
                    tv_answer_no_normal.setText("Not right");
                }
            }});
                    break;
                case 1: int int_min_minus= 100; /** Минимальное число вычитания*/
                    number_1_normal = new Random().nextInt(900+1)+ int_min_minus;
                    number_2_normal = new Random().nextInt(900+1)+ int_min_minus;
                    // With both numbers from 100 to 1000, the result ranges from -900 to 900.
                    result_normal = number_1_normal - number_2_normal;
                    resultStr_normal = number_1_normal + " - " + number_2_normal;
                  tv_1_normal.setText(" " + resultStr_normal + " =");
                  btn_answer_normal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String string_result_normal = String.valueOf(result_normal);
                        if(string_et_1_normal.equals(string_result_normal)) {
                            tv_answer_yes_normal.setText("");
                            tv_score_normal.setText("Score: " + int_scoretable_PLAY_normal++);
                            timer_normal.cancel();
                            Play();
                        }
                        else{
                            tv_answer_no_normal.setText("Not right");
                        }
                    }});
                       break;
            }
    }
    /**---------------------------------- Засаписываем для 2 сейвов -------------------------------*/
    private void MyScore() {

        SharedPreferences.Editor edit_s_p = sharedpreferences_PLAY_NORMAL.edit();/*Запись данных в файл*/
        // Falls back to 0 when no best score has been saved yet.
        int_scoretable_two_normal = sharedpreferences_PLAY_NORMAL.getInt(string_saved_text_score_NORMAL, 0);

        // For example, a game of 7 against a stored best of 5 saves 7. A game of 3 against 5
        // rewrites 5.
        if (int_scoretable_PLAY_normal > int_scoretable_two_normal) {
            int_scoretable_two_normal = int_scoretable_PLAY_normal;
            edit_s_p.putInt(string_saved_text_score_NORMAL, int_scoretable_two_normal);
            // commit writes synchronously, so the value is on disk before the timer's onFinish
            // opens the result screen.
            edit_s_p.commit();
            STRING_saved_text_int_scoretable_play_NORMAL = String.valueOf(int_scoretable_PLAY_normal);
        } else {
            // Writing even an unchanged best makes sure the key exists after the first game. A
            // first game of 0 against the default 0 still stores 0.
            edit_s_p.putInt(string_saved_text_score_NORMAL, int_scoretable_two_normal);
            edit_s_p.commit();

            STRING_saved_text_int_scoretable_play_NORMAL = String.valueOf(int_scoretable_PLAY_normal);
        }
    }
    @Override
    protected void onPause() {
        // Saves on every pause. Pausing after the timer's finish() runs MyScore again with the
        // same score, which writes the same values.
        MyScore();
        // Stops the timer so a paused game cannot finish the round in the background; onResume
        // starts it again.
        timer_normal.cancel();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Gives the current problem a fresh 16 seconds. The first resume follows onCreate, whose
        // timer is cancelled here so that only one timer counts.
        timer_normal.cancel();
        timer_normal.start();
    }
    @Override
    public void onBackPressed() {
        // Back leaves the game for the main screen. The onPause that follows saves the score and
        // stops the timer.
        Intent intent_mainactivity = new Intent(this, MainActivity.class);
        intent_mainactivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent_mainactivity);
        finish();
    }

}
