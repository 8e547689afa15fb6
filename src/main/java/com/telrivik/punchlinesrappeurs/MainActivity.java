/*
 * Home screen that sizes and centres the button area and sets the title font. Its handlers open
 * the videos, freestyle, punchlines and bonus screens, or share the app's store link.
 */
package com.telrivik.punchlinesrappeurs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    List<Button> boutons;
    LinearLayout layoutBoutons;
    TextView tvTexte;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initViews();
        initBoutons();

        UtilsPub.gestionAdView(this);
    }

    private void initViews() {

        layoutBoutons = findViewById(R.id.layoutBoutons);
        final int height = Utils.getHeightScreenFrom(this);
        final int width = Utils.getWidthScreenFrom(this);

        // Two thirds of screen width and height, centred, with 20 px side margins, for example 720
        // x 1280 px on a 1080 x 1920 screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 2 / 3, height * 2 / 3);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        params.setMargins(20, 0, 20, 0);

        layoutBoutons.setLayoutParams(params);

        tvTexte = findViewById(R.id.tvTexte);

        // Police Ecriture
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "bombing.ttf");
        tvTexte.setTypeface(typeFace);
    }

    private void initBoutons() {
        boutons = new ArrayList<>();
        boutons.add(findViewById(R.id.boutonPlay));
        boutons.add(findViewById(R.id.boutonLirePunchlines));
        boutons.add(findViewById(R.id.boutonVideos));
        boutons.add(findViewById(R.id.boutonBonus));
    }

    /**
     * Public void methods taking one View, the form Android requires for a handler named in a
     * layout's onClick attribute.
     */
    public void gotoVideos(View view) {
        startActivity(new Intent(this, VideosActivity.class));
    }

    public void gotoFreestyle(View view) {
        startActivity(new Intent(this, FreestyleActivity.class));
    }

    public void gotoPunchlines(View view) {
        startActivity(new Intent(this, PunchlinesActivity.class));
    }

    public void gotoBonus(View view) {
        startActivity(new Intent(this, BonusActivity.class));
    }

    public void shareApp(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Built from the runtime package name, so the store link matches the id the app is
        // installed under.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.setType("text/plain");
        // Started directly without a chooser, so the system decides how to offer share targets.
        startActivity(intent);
    }
}
