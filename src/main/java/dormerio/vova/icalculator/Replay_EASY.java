/*
 * Shows the result screen after an easy game. It reads the best score from the SST_EASY
 * preferences and the last game's score from a static field of PLAY_EASY, and offers a replay or a
 * return to MainActivity. It also requests one interstitial ad and uses a 6-second CountDownTimer,
 * whose onFinish calls INTERSTITIAL_AD_REPLAY_EASY, to check again until the ad has loaded and
 * then show it. Pausing and both exits cancel that timer.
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

public class Replay_EASY extends Activity {
    Button btn_replay_easy_replay;
    TextView tv_replay_easy_y_s, tv_replay_easy_score, tv_replay_easy_y_b_s, tv_replay_easy_best_score;
    CountDownTimer timer;
    InterstitialAd interstitialad_replay_easy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.replay_easy);
        // Sets PLAY_EASY's static field so the reads below work even when PLAY_EASY has not set it
        // in this process.
        PLAY_EASY.sharedpreferences_PLAY_EASY= getSharedPreferences("SST_EASY", Context.MODE_PRIVATE);
        // The ads SDK is initialized before the ad request below.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        btn_replay_easy_replay = findViewById(R.id.btn_replay_easy_replay);
        tv_replay_easy_y_s = findViewById(R.id.tv_replay_easy_y_s);
        tv_replay_easy_score = findViewById(R.id.tv_replay_easy_score);
        tv_replay_easy_y_b_s = findViewById(R.id.tv_replay_easy_y_b_s);
        tv_replay_easy_best_score = findViewById(R.id.tv_replay_easy_best_score);
        /** Межстраничная реклама; если не загрузилась, повторная попытка через 6 секунд*/
        interstitialad_replay_easy = new InterstitialAd(this);
        interstitialad_replay_easy.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adrequest_interstitilad_replay_easy = new AdRequest.Builder().build();
        interstitialad_replay_easy.loadAd(adrequest_interstitilad_replay_easy);

        // onTick does nothing; only the end of each 6-second wait matters.
        timer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long otschetdofinisha) {
            }
            @Override
            public void onFinish() {
               INTERSTITIAL_AD_REPLAY_EASY();
            }
        };
        // If the ad has not loaded yet, this starts the timer. onResume then cancels and restarts
        // it.
        INTERSTITIAL_AD_REPLAY_EASY();

        // The best-score key appears after the first finished game. Until then the labels keep
        // their layout text.
        if (PLAY_EASY.sharedpreferences_PLAY_EASY.contains("SSTS_EASY")) {
            String string_sharedpreferences_PLAY_EASY = String.valueOf(PLAY_EASY.sharedpreferences_PLAY_EASY.getInt("SSTS_EASY", 0)); /**Выводим данные из второго файла */
            tv_replay_easy_best_score.setText(string_sharedpreferences_PLAY_EASY);
            tv_replay_easy_y_b_s.setText("Your best score: ");
            tv_replay_easy_y_s.setText("Your score:");
            // Holds the score of the game that just ended, as text written by PLAY_EASY.
            tv_replay_easy_score.setText(PLAY_EASY.STRING_saved_text_int_scoretable_play_EASY);

        }

        btn_replay_easy_replay.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Stops the retry so no ad is shown after this screen has gone.
                timer.cancel();
                Intent intent_play_easy = new Intent(Replay_EASY.this, PLAY_EASY.class);
                intent_play_easy.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent_play_easy);
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Same as the replay button: stop the retry, then leave for the main screen.
        timer.cancel();
        Intent intent_mainactivity = new Intent(this, MainActivity.class);
        intent_mainactivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent_mainactivity);
        finish();
    }
    /** While the screen is not shown, no ad is retried, and the timer lets go of the screen. */
    @Override
    protected void onPause() {
        timer.cancel();
        super.onPause();
    }
    /**
     * Back on the screen, the retries go on. The first resume cancels the timer that onCreate
     * started, so that only one timer runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        timer.cancel();
        timer.start();
    }
    /** Показывает рекламу, иначе запускает таймер повторной попытки */
    public void INTERSTITIAL_AD_REPLAY_EASY() {
        if (interstitialad_replay_easy.isLoaded()) {
            interstitialad_replay_easy.show();
        } else {
            // Once the ad has been shown, this method no longer restarts the timer itself.
            timer.start();
        }
    }
}
