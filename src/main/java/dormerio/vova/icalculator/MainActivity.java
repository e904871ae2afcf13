/*
 * Start menu of the app: it shows a title line and three buttons, and routes every tap through one
 * shared click handler that opens the game screen, opens the score screen, or closes the menu. All
 * three buttons register this activity as their listener, so the switch on the tapped view's id is
 * the single place where a tap is turned into an action.
 */
package dormerio.vova.icalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btn_score, btn_play, btn_exit;
    TextView tv_text, tv_best_score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        btn_play = findViewById(R.id.btn_play);
        btn_play.setOnClickListener(this);
        btn_score = findViewById(R.id.btn_score);
        btn_score.setOnClickListener(this);
        btn_exit = findViewById(R.id.btn_exit);
        btn_exit.setOnClickListener(this);

        tv_text = findViewById(R.id.tv_text);

        tv_best_score = findViewById(R.id.tv_best_score);
        tv_text.setText("Fast math");

    }

    @Override
    public void onClick(View v) {
        // An id outside these three cases falls through with no action; only the buttons
        // registered in onCreate send clicks here.
        switch (v.getId()) {
            case R.id.btn_play:
                Intent intent_mainactivity_play = new Intent(this, toPLAY.class);
                startActivity(intent_mainactivity_play);
                break;
            case R.id.btn_exit:
                finish();
                break;
            case R.id.btn_score:
                Intent intent_mainactivity_score = new Intent(this, Score.class);
                startActivity(intent_mainactivity_score);
                break;
        }
    }

    /**
     * Back closes the menu the same way the exit button does.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
