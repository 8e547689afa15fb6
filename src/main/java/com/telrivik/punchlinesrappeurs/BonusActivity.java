/*
 * Lists bonus entries from the raw bonus file in a one-column RecyclerView, with ad slots among
 * them. It shows a banner on creation and an interstitial when the screen closes. onCreate must
 * bind the views and read the entries before it builds the adapter, because
 * setLayoutManagerAndAdapter uses both.
 */
package com.telrivik.punchlinesrappeurs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class BonusActivity extends AppCompatActivity {

    List<Bonus> bonusList;
    RecyclerView recyclerView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);

        bindViews();

        readBonus();

        setLayoutManagerAndAdapter();

        UtilsPub.gestionAdView(this);

        mInterstitialAd = UtilsPub.loadInterstitial(this);

    }

    private void readBonus() {
        bonusList = new ArrayList<>();
        List<String> lignes = UtilsFichier.lectureRawFileList(this, R.raw.bonus, true);
        for (int i = 0; i < lignes.size(); i++) {
            bonusList.add(new Bonus(lignes.get(i)));
            // After each real entry, if the list size is a multiple of 5, a FakeBonus copy of the
            // same line is added as an ad slot. Five real entries give size 5, then 6, so ads
            // follow the 5th, 9th, 13th real entry and so on.
            if (bonusList.size() % 5 == 0) {
                bonusList.add(new FakeBonus(lignes.get(i)));
            }
        }
    }

    public void setLayoutManagerAndAdapter() {
        // A span count of 1 gives a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        final BonusAdapter bonusAdapter = new BonusAdapter(bonusList, this);
        recyclerView.setAdapter(bonusAdapter);
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }

        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        recyclerView.addItemDecoration(itemOffsetDecoration);
    }

    private void bindViews() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void onDestroy() {
        UtilsPub.showInterstitalIfNeeded(this, mInterstitialAd);
        super.onDestroy();
    }


}
