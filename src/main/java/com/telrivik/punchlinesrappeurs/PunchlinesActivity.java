/*
 * Shows the lines of a raw text resource as a one-column scrolling list with ads. onCreate finds
 * the RecyclerView, builds the punchline list, attaches the adapter and spacing decoration, then
 * loads a banner and an interstitial. The list has to exist before the adapter is built, because
 * the adapter receives that list instance. onDestroy hands the preloaded interstitial to a counter
 * that decides whether it is shown.
 */
package com.telrivik.punchlinesrappeurs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class PunchlinesActivity extends AppCompatActivity {


    /**
     * Punchline rows, plus a FakePunchline added each time the list size reaches a multiple of
     * ten; filled by readPunchlines.
     */
    List<Punchline> punchlines;
    RecyclerView recyclerView;


    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punchlines);
        // Order matters: recyclerView must be found before setLayoutManagerAndAdapter uses it, and
        // punchlines must be filled before the adapter takes it.
        bindViews();
        readPunchlines();
        setLayoutManagerAndAdapter();
        // Loads a banner only when the layout holds a view with id adView.
        UtilsPub.gestionAdView(this);
        mInterstitialAd = UtilsPub.loadInterstitial(this);
    }

    private void readPunchlines() {
        punchlines = new ArrayList<>();
        List<String> listPunchlines = UtilsFichier.lectureRawFileList(PunchlinesActivity.this, R.raw.punchlines, true);
        for (int i = 0; i < listPunchlines.size(); i++) {
            punchlines.add(new Punchline(listPunchlines.get(i)));
            if (punchlines.size() % 10 == 0) {
                punchlines.add(new FakePunchline(listPunchlines.get(i)));
            }

        }
    }


    public void setLayoutManagerAndAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        PunchlineAdapter adapter = new PunchlineAdapter(punchlines, this);
        recyclerView.setAdapter(adapter);

        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(PunchlinesActivity.this, R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);
    }


    private void bindViews() {
        recyclerView = findViewById(R.id.recyclerView);
    }


    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, so the interstitial can still be shown from this activity's
        // context.
        UtilsPub.showInterstitalIfNeeded(this, mInterstitialAd);
        super.onDestroy();
    }


}
