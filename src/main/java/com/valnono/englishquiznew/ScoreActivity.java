/*
 * Shows a finished quiz's level title and its correct, wrong and total counts, reads each of them
 * as a string extra of the starting intent, and starts the banner and full-screen ads as the
 * screen opens. Play again copies every extra of that intent into a new intent for
 * MessageDetailActivity and closes this screen, so the replayed quiz gets the same lists. Back
 * only closes the screen.
 */
package com.valnono.englishquiznew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.valnono.appClasses.AddMob;
import com.valnono.appClasses.StartApp;

/**
 * Shows the result of a finished quiz. The counts and the level title come from the intent, which
 * also carries the quiz itself, so playing again hands the same extras back to
 * MessageDetailActivity.
 */
public class ScoreActivity extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new StartApp(this);

        setContentView(R.layout.activity_score);
        // getSupportActionBar() returns null when the theme has no action bar, so this line needs
        // a theme that provides one.
        getSupportActionBar().hide();

        mAdView = (AdView) findViewById(R.id.adView);
        AddMob addMob = new AddMob(this, mAdView);
        addMob.bannerAdd();
        addMob.showFullAdd();

        // Kept final so the play-again listener below can copy its extras; a missing extra makes
        // getStringExtra return null, which the concatenations show as the text "null".
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("QuizLevelTitle"));
        ((TextView) findViewById(R.id.correctAnswer)).setText("Correct: " + intent.getStringExtra("correctAnswer"));
        ((TextView) findViewById(R.id.wrongAnswer)).setText("Wrong: " + intent.getStringExtra("wrongAnswer"));
        ((TextView) findViewById(R.id.totalQuestion)).setText("Total: " + intent.getStringExtra("TotalQusetion"));

        findViewById(R.id.btn_playAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent again = new Intent(getApplicationContext(), MessageDetailActivity.class);
                // putExtras(Intent) copies all of the incoming extras, the question, answer and
                // option lists as well as the counts and title.
                again.putExtras(intent);
                startActivity(again);
                // Finishing here means back from the replayed quiz does not return to this old
                // score screen.
                finish();
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
