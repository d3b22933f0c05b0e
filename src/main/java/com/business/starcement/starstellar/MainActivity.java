/*
 * Wires four tappable layout panels to one click handler, and each panel starts its own screen:
 * the profile, the recommendation list, the feedback form or the disclaimer. The started screen
 * opens on top of this one, so the dashboard stays on the back stack. The activity keeps no state
 * beyond its view references.
 */
package com.business.starcement.starstellar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Dashboard shown after sign in, profile update and feedback. Opens the engineer's screens.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout linearProfile, linearRecommendation, linearFeedback, linearDisclaimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These ids must exist in activity_main; if one is missing, findViewById gives null and
        // the setOnClickListener call below throws.
        linearProfile = (LinearLayout) findViewById(R.id.linearProfile);
        linearRecommendation = (LinearLayout) findViewById(R.id.linearRecommendation);
        linearFeedback = (LinearLayout) findViewById(R.id.linearFeedback);
        linearDisclaimer = (LinearLayout) findViewById(R.id.linearDisclaimer);

        linearProfile.setOnClickListener(this);
        linearRecommendation.setOnClickListener(this);
        linearFeedback.setOnClickListener(this);
        linearDisclaimer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the stored panels. The checks are separate ifs, but
        // a view matches at most one panel, so one tap starts one screen, and a tap from any other
        // view starts none.
        if (v == linearProfile) {
            Intent intent = new Intent(MainActivity.this, MyProfile.class);
            startActivity(intent);
        }
        if (v == linearRecommendation) {
            Intent intent = new Intent(MainActivity.this, RecommendationList.class);
            startActivity(intent);
        }
        if (v == linearFeedback) {
            Intent intent = new Intent(MainActivity.this, SubmitFeedback.class);
            startActivity(intent);
        }
        if (v == linearDisclaimer) {
            Intent intent = new Intent(MainActivity.this, Disclaimer.class);
            startActivity(intent);
        }
    }
}
