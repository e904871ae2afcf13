/*
 * Shows the saved best score for one of three levels, chosen with the easy, normal and hard
 * buttons, and shows an interstitial ad. The screen opens on Easy. Each button opens that level's
 * preferences file into the matching static field of PLAY_EASY, PLAY_NORMAL or PLAY_HARD. It then
 * resets the labels to the no-score text, marks its own button with the PROZRACHNIJ color, and
 * fills in the score if the level's key exists. A 10-second CountDownTimer polls for the ad
 * through INTERSTITIAL_AD_SCORE, and back and the lifecycle methods cancel or restart that one
 * timer.
 */
package dormerio.vova.icalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Score extends Activity {
    Button btn_easy;
    Button btn_normal;
    Button btn_hard;
    TextView tv_text;
    TextView tv_best_score;
    TextView tv_text_level;
    InterstitialAd interstitialad_score;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score);

        // Only the easy handle is set at start, because Easy is the level shown first. The normal
        // and hard handles are set when their buttons are clicked.
        PLAY_EASY.sharedpreferences_PLAY_EASY = getSharedPreferences("SST_EASY", Context.MODE_PRIVATE);
        // Инициализация MobileAds
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        //УСТАНОВКА ИНТЕРСТИЦИАЛЬНОЙ РЕКЛАМЫ И  ПРОГРЕВ INTERSTITIAL_AD_SCORE и моментальный запуск INTERSTITIAL_AD_SCORE
        interstitialad_score = new InterstitialAd(this);
        interstitialad_score.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adrequest_interstitilad_score = new AdRequest.Builder().build();
        interstitialad_score.loadAd(adrequest_interstitilad_score);
        // Таймер на рекламу
        timer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long otschetdofinisha) {
            }

            @Override
            public void onFinish() {
                INTERSTITIAL_AD_SCORE();
            }
        };
        // Called straight after loadAd, so unless the ad is already loaded this starts the first
        // 10-second wait.
        INTERSTITIAL_AD_SCORE();

        btn_easy = findViewById(R.id.btn_easy);
        btn_normal = findViewById(R.id.btn_normal);
        btn_hard = findViewById(R.id.btn_hard);
        tv_text = findViewById(R.id.tv_text);
        tv_best_score = findViewById(R.id.tv_best_score);
        tv_text_level = findViewById(R.id.tv_text_level);


        // These are the no-score defaults; the check below replaces two of them when an easy score
        // exists.
        tv_text_level.setText("Level Easy");
        tv_text.setText("The best score is absent");
        tv_best_score.setText(" ");

        if (PLAY_EASY.sharedpreferences_PLAY_EASY.contains("SSTS_EASY")) {
            String string_sharedpreferences_PLAY_EASY = String.valueOf(PLAY_EASY.sharedpreferences_PLAY_EASY.getInt("SSTS_EASY", 0));
            tv_best_score.setText(string_sharedpreferences_PLAY_EASY);
            tv_text.setText("Your best score: ");
        }

//Перекрашиваем кнопки
        btn_easy.setBackgroundResource(R.color.PROZRACHNIJ);
        btn_normal.setBackgroundResource(R.drawable.button_normal_in_score);
        btn_hard.setBackgroundResource(R.drawable.button_hard_in_score);


        btn_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PLAY_EASY.sharedpreferences_PLAY_EASY = getSharedPreferences("SST_EASY", Context.MODE_PRIVATE);
                // Each handler resets the labels before its check. Switching from a level with a
                // score to one without therefore clears the old number instead of leaving it
                // shown.
                tv_text_level.setText("Level Easy");
                tv_text.setText("The best score is absent");
                tv_best_score.setText(" ");

                //Перекрашиваем кнопки
                btn_easy.setBackgroundResource(R.color.PROZRACHNIJ);
                btn_normal.setBackgroundResource(R.drawable.button_normal_in_score);
                btn_hard.setBackgroundResource(R.drawable.button_hard_in_score);

                // For example, with 42 stored under "SSTS_EASY" the labels read "Your best score:
                // " and "42". Without the key they stay "The best score is absent" and a blank.
                if (PLAY_EASY.sharedpreferences_PLAY_EASY.contains("SSTS_EASY")) {
                    String string_sharedpreferences_PLAY_EASY = String.valueOf(PLAY_EASY.sharedpreferences_PLAY_EASY.getInt("SSTS_EASY", 0));
                    tv_best_score.setText(string_sharedpreferences_PLAY_EASY);
                    tv_text.setText("Your best score: ");
                }
            }
        });

        btn_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handle is put into PLAY_NORMAL's static field before the contains check
                // below reads it.
                PLAY_NORMAL.sharedpreferences_PLAY_NORMAL = getSharedPreferences("SST_NORMAL", Context.MODE_PRIVATE);
                tv_text_level.setText("Level Normal");
                tv_text.setText("The best score is absent");
                tv_best_score.setText(" ");
                //Перекрашиваем кнопки
                btn_easy.setBackgroundResource(R.drawable.button_easy_in_score);
                btn_normal.setBackgroundResource(R.color.PROZRACHNIJ);
                btn_hard.setBackgroundResource(R.drawable.button_hard_in_score);

                // Same check as for Easy, but on the "SSTS_NORMAL" key of the normal file.
                if (PLAY_NORMAL.sharedpreferences_PLAY_NORMAL.contains("SSTS_NORMAL")) {
                    String string_sharedpreferences_PLAY = String.valueOf(PLAY_NORMAL.sharedpreferences_PLAY_NORMAL.getInt("SSTS_NORMAL", 0));
                    tv_best_score.setText(string_sharedpreferences_PLAY);
                    tv_text.setText("Your best score: ");
                }

            }
        });

        btn_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the other handlers: store the handle, reset the labels, recolor,
                // then check "SSTS_HARD".
                PLAY_HARD.sharedpreferences_PLAY_HARD = getSharedPreferences("SST_HARD", Context.MODE_PRIVATE);
                tv_text_level.setText("Level Hard");
                tv_text.setText("The best score is absent");
                tv_best_score.setText(" ");
                //Перекрашиваем кнопки
                btn_easy.setBackgroundResource(R.drawable.button_easy_in_score);
                btn_normal.setBackgroundResource(R.drawable.button_normal_in_score);
                btn_hard.setBackgroundResource(R.color.PROZRACHNIJ);

                if (PLAY_HARD.sharedpreferences_PLAY_HARD.contains("SSTS_HARD")) {
                    String string_sharedpreferences_PLAY = String.valueOf(PLAY_HARD.sharedpreferences_PLAY_HARD.getInt("SSTS_HARD", 0));
                    tv_best_score.setText(string_sharedpreferences_PLAY);
                    tv_text.setText("Your best score: ");
                }
            }
        });
    }

    // Кнопка НАЗАД на смартфоне
    @Override
    public void onBackPressed() {
        // Stops pending ad retries before going back to the menu; onPause cancels them too.
        timer.cancel();
        Intent intent_mainactivity = new Intent(this, MainActivity.class);
        intent_mainactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent_mainactivity);
        finish();
    }

    // While the screen is not shown, no ad is retried, and the timer lets go of the screen.
    @Override
    protected void onPause() {
        timer.cancel();
        super.onPause();
    }

    // Back on the screen: the retries go on. The first resume cancels the timer that onCreate
    // started, so that only one timer runs.
    @Override
    protected void onResume() {
        super.onResume();
        timer.cancel();
        timer.start();
    }

    // ФУНКЦИЯ ПОКАЗА ИНТЕРСТ. РЕКЛАМЫ В SCORE
    public void INTERSTITIAL_AD_SCORE() {
        // This method and onFinish keep calling each other every 10 seconds until the ad is loaded
        // or the timer is cancelled.
        if (interstitialad_score.isLoaded()) {
            interstitialad_score.show();
        } else {
            timer.start();
        }
    }
}
