/*
 * Shows the end-of-round screen for the normal level under a banner ad. It reads the best score
 * from the "SST_NORMAL" preferences and the last round's score text from PLAY_NORMAL. The replay
 * button starts PLAY_NORMAL again, and back returns to MainActivity. No timer is used here; the
 * banner is requested once per creation.
 */
package dormerio.vova.icalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Replay_NORMAL extends Activity {
    Button btn_replay_normal_replay;
    TextView tv_replay_normal_score;
    TextView tv_replay_normal_best_score;
    TextView tv_replay_normal_y_b_s;
    TextView tv_replay_normal_y_s;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.replay_normal);

        // Sets PLAY_NORMAL's static preferences field, which PLAY_NORMAL shares, before the check
        // below reads it.
        PLAY_NORMAL.sharedpreferences_PLAY_NORMAL = getSharedPreferences("SST_NORMAL", Context.MODE_PRIVATE);


        // Инициализация MobileAds
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        //БАНЕРНАЯ РЕКЛАМА
        final AdView adview_banner_3_replay_normal = findViewById(R.id.adview_banner_3_replay_normal);
        // The AdView is found in the replay_normal layout, so setContentView must have run before
        // the lookup above.
        AdRequest adrequest_banner_3_replay_normal = new AdRequest.Builder().build();
        adview_banner_3_replay_normal.loadAd(adrequest_banner_3_replay_normal);

        btn_replay_normal_replay = findViewById(R.id.btn_replay_normal_replay);
        tv_replay_normal_y_s = findViewById(R.id.tv_replay_normal_y_s);
        tv_replay_normal_score = findViewById(R.id.tv_replay_normal_score);
        tv_replay_normal_y_b_s = findViewById(R.id.tv_replay_normal_y_b_s);
        tv_replay_normal_best_score = findViewById(R.id.tv_replay_normal_best_score);

        // When "SSTS_NORMAL" is absent, the labels keep their layout text and no score is shown.
        // getInt's default 0 is only a fallback that this check keeps from being used.
        if (PLAY_NORMAL.sharedpreferences_PLAY_NORMAL.contains("SSTS_NORMAL")) {
            String string_sharedpreferences_PLAY_NORMAL = String.valueOf(PLAY_NORMAL.sharedpreferences_PLAY_NORMAL.getInt("SSTS_NORMAL", 0));

            tv_replay_normal_best_score.setText(string_sharedpreferences_PLAY_NORMAL);
            tv_replay_normal_y_b_s.setText("Your best score: ");
            tv_replay_normal_y_s.setText("Your score:");
            // The round score is a string held in a static field of PLAY_NORMAL rather than in the
            // preferences file.
            tv_replay_normal_score.setText(PLAY_NORMAL.STRING_saved_text_int_scoretable_play_NORMAL);
        }


        btn_replay_normal_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_play_normal = new Intent(Replay_NORMAL.this, PLAY_NORMAL.class);
                // CLEAR_TOP reuses an existing PLAY_NORMAL in the task and removes what is above
                // it; finish then takes this screen away.
                intent_play_normal.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent_play_normal);
                finish();
            }
        });
    }

    // Кнопка НАЗАД на смартфоне
    @Override
    public void onBackPressed() {
        // Back goes to MainActivity rather than to the previous screen, and finish removes this
        // screen.
        Intent intent_mainactivity = new Intent(this, MainActivity.class);
        intent_mainactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent_mainactivity);
        finish();
    }

}
