/*
 * Level picker. Three buttons start PLAY_EASY, PLAY_NORMAL or PLAY_HARD and close the picker, and
 * back returns to MainActivity. While the picker is open, one interstitial ad is requested and a
 * 15-second CountDownTimer polls for it through INTERSTITIAL_AD_TOPLAY, showing it once loaded.
 * Every way out cancels that timer before leaving, and onResume starts it again.
 */
package dormerio.vova.icalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class toPLAY extends Activity {
    Button btn_easy_toplay;
    Button btn_normal_toplay;
    Button btn_hard_toplay;
    TextView tv_text_toplay;
    InterstitialAd interstitialad_toplay;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toplay);


        btn_easy_toplay = findViewById(R.id.btn_easy_toplay);
        btn_normal_toplay = findViewById(R.id.btn_normal_toplay);
        btn_hard_toplay = findViewById(R.id.btn_hard_toplay);
        tv_text_toplay = findViewById(R.id.tv_text_toplay);


//ПЕРЕДАЧА СИГНАЛА НА СОЗДАНИЕ ИНТЕРСТИЦИАЛЬНОЙ РЕКЛАМЫ
        //УСТАНОВКА ИНТЕРСТИЦИАЛЬНОЙ РЕКЛАМЫ И  ПРОГРЕВ INTERSTITIAL_AD_TOPLAY и моментальный запуск INTERSTITIAL_AD_TOPLAY
        interstitialad_toplay = new InterstitialAd(this);
        interstitialad_toplay.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adrequest_interstitilad_toplay = new AdRequest.Builder().build();
        interstitialad_toplay.loadAd(adrequest_interstitilad_toplay);
        // Таймер на рекламу
        timer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long otschetdofinisha) {
            }

            @Override
            public void onFinish() {
                INTERSTITIAL_AD_TOPLAY();
            }
        };
        // Unless the ad is already loaded right after loadAd, this starts the first 15-second
        // wait.
        INTERSTITIAL_AD_TOPLAY();


        btn_easy_toplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling before leaving keeps onFinish from running for this picker after
                // finish has removed it.
                timer.cancel();
                Intent intent_easy = new Intent(toPLAY.this, PLAY_EASY.class);
                // CLEAR_TOP brings an existing PLAY_EASY in the task forward and removes the
                // activities above it. The normal and hard buttons below use the same flags.
                intent_easy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent_easy);
                finish();
            }
        });
        btn_normal_toplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                // Same exit order as the easy button: stop the timer, start the level, finish the
                // picker.
                Intent intent_toplay_normal = new Intent(toPLAY.this, PLAY_NORMAL.class);
                intent_toplay_normal.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent_toplay_normal);
                finish();
            }
        });
        btn_hard_toplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                timer.cancel();
                // Same exit order again, for the hard level.
                Intent intent_toplay_hard = new Intent(toPLAY.this, PLAY_HARD.class);
                intent_toplay_hard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent_toplay_hard);
                finish();
            }
        });
    }
    // While the picker is not shown, no ad is retried, and the timer lets go of the screen.
    @Override
    protected void onPause() {
        timer.cancel();
        super.onPause();
    }

    // Back on the picker: the retries go on. The first resume cancels the timer that onCreate
    // started, so that only one timer runs.
    @Override
    protected void onResume() {
        super.onResume();
        timer.cancel();
        timer.start();
    }

    // Кнопка НАЗАД на смартфоне
    @Override
    public void onBackPressed() {
        timer.cancel();
        // Back leads to MainActivity, not to whatever opened the picker.
        Intent intent_mainactivity = new Intent(this, MainActivity.class);
        intent_mainactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent_mainactivity);
        finish();
    }

    // ФУНКЦИЯ ПОКАЗА ИНТЕРСТ. РЕКЛАМЫ В TOPLAY
    public void INTERSTITIAL_AD_TOPLAY() {
        // This method and onFinish keep calling each other every 15 seconds until the ad is loaded
        // or the timer is cancelled.
        if (interstitialad_toplay.isLoaded()) {
            interstitialad_toplay.show();
        } else {
            timer.start();
        }
    }
}
