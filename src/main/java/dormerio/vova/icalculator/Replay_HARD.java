/*
 * Shows the end-of-round screen for the hard level, with the saved best score, the last round's
 * score text from PLAY_HARD and a replay button. onCreate requests one interstitial ad and polls
 * for it with a 6-second CountDownTimer. The timer's onFinish calls INTERSTITIAL_AD_REPLAY_HARD,
 * which shows the ad if it is loaded or restarts the timer. The lifecycle methods, the replay
 * button and back all cancel or restart that one timer.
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

public class Replay_HARD extends Activity {
    Button btn_replay_hard_replay;
    TextView tv_replay_hard_score;
    TextView tv_replay_hard_best_score;
    TextView tv_replay_hard_y_b_s;
    TextView tv_replay_hard_y_s;
    InterstitialAd interstitialad_replay_hard;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.replay_hard);

        // Stores the handle in PLAY_HARD's static field, so this screen and PLAY_HARD share one
        // reference to "SST_HARD". It must be set before the contains check below reads it.
        PLAY_HARD.sharedpreferences_PLAY_HARD = getSharedPreferences("SST_HARD", Context.MODE_PRIVATE);

        // Инициализация MobileAds
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        //УСТАНОВКА ИНТЕРСТИЦИАЛЬНОЙ РЕКЛАМЫ И  ПРОГРЕВ INTERSTITIAL_AD_REPLAY_HARD и моментальный запуск INTERSTITIAL_AD_REPLAY_HARD
        interstitialad_replay_hard = new InterstitialAd(this);
        interstitialad_replay_hard.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adrequest_interstitilad_replay_hard = new AdRequest.Builder().build();
        interstitialad_replay_hard.loadAd(adrequest_interstitilad_replay_hard);
        // Таймер на рекламу
        timer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long otschetdofinisha) {
            }

            @Override
            public void onFinish() {
                INTERSTITIAL_AD_REPLAY_HARD();
            }
        };
        // Called right after loadAd, so unless the ad is already loaded this only starts the first
        // 6-second wait.
        INTERSTITIAL_AD_REPLAY_HARD();

        btn_replay_hard_replay = findViewById(R.id.btn_replay_hard_replay);
        tv_replay_hard_y_s = findViewById(R.id.tv_replay_hard_y_s);
        tv_replay_hard_score = findViewById(R.id.tv_replay_hard_score);
        tv_replay_hard_y_b_s = findViewById(R.id.tv_replay_hard_y_b_s);
        tv_replay_hard_best_score = findViewById(R.id.tv_replay_hard_best_score);


        // Without the "SSTS_HARD" key, all four labels keep their layout text. The default 0
        // passed to getInt is not reached, because contains is checked first.
        if (PLAY_HARD.sharedpreferences_PLAY_HARD.contains("SSTS_HARD")) {
            String string_sharedpreferences_PLAY_HARD = String.valueOf(PLAY_HARD.sharedpreferences_PLAY_HARD.getInt("SSTS_HARD", 0));
            tv_replay_hard_best_score.setText(string_sharedpreferences_PLAY_HARD);
            tv_replay_hard_y_b_s.setText("Your best score: ");
            tv_replay_hard_y_s.setText("Your score:");
            // The round score arrives as a ready string in a static field of PLAY_HARD, not from
            // the preferences file.
            tv_replay_hard_score.setText(PLAY_HARD.STRING_saved_text_int_scoretable_play_HARD);
        }



        btn_replay_hard_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first keeps onFinish from calling the ad method after this screen has
                // finished.
                timer.cancel();
                Intent intent_play_hard = new Intent(Replay_HARD.this, PLAY_HARD.class);
                // CLEAR_TOP brings an existing PLAY_HARD in the task forward and drops the
                // activities above it, instead of stacking a second copy.
                intent_play_hard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent_play_hard);
                finish();
            }
        });
    }

    // Кнопка НАЗАД на смартфоне
    @Override
    public void onBackPressed() {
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

    // ФУНКЦИЯ ПОКАЗА ИНТЕРСТ. РЕКЛАМЫ В REPLAY_HARD
    public void INTERSTITIAL_AD_REPLAY_HARD() {
        // This method and onFinish keep calling each other every 6 seconds until the ad is loaded
        // or the timer is cancelled.
        if (interstitialad_replay_hard.isLoaded()) {
            interstitialad_replay_hard.show();
        } else {
            timer.start();
        }
    }
}
