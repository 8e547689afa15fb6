/*
 * Wraps Google Mobile Ads calls: native ads placed into a template view, banner loading for an
 * AdView in an activity's layout or for one built in code, and loading and showing of
 * interstitials. An interstitial is loaded early with loadInterstitial and is shown later only if
 * its load has finished by then. showInterstitalIfNeeded adds a counter kept in SharedPreferences,
 * so only some calls reach the show step.
 */
package com.telrivik.punchlinesrappeurs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AbsListView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class UtilsPub {


    /**
     * The loaded ad goes into the R.id.my_template view of the given ad row. Each call starts a
     * new load.
     */
    public static void gestionNativeAds(final Context context, final View adView) {

        final ColorDrawable background = new ColorDrawable(Color.WHITE);


        // Initializes the ads SDK with the app id from resources on every call, before each native
        // load.
        MobileAds.initialize(context, context.getString(R.string.ad_app_id));

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, context.getString(R.string.ad_unit_id_native));

        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {


                // The style is built only when an ad arrives, and it always uses the white
                // background created above.
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();

                TemplateView template = adView.findViewById(R.id.my_template);
                // If the row's layout has no my_template view, the loaded ad is dropped.
                if(template == null){
                    return;
                }
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }

        });

        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);
    }

    /**
     * Does nothing when the activity's layout has no view with id adView.
     */
    public static void gestionAdView(Activity activity) {
        AdView adView = activity.findViewById(R.id.adView);
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }


    public static InterstitialAd loadInterstitial(Context context) {

        InterstitialAd mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        return mInterstitialAd;
    }

    public static void showInterstital(Context context, InterstitialAd mInterstitialAd) {

        // If the load has not finished yet, nothing is shown, and this call does not request
        // another ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public static void showInterstitalIfNeeded(Context context, InterstitialAd mInterstitialAd) {
        // The stored counter cycles through 1, 2, 0. Starting from 0, calls show nothing, then may
        // show, then may show again, so two of every three calls can display a loaded ad.
        int nbActivityClosed = Utils.getIntFromSharedPreferences(context, "nbActivityClosed") + 1;
        if (nbActivityClosed > 2) {
            nbActivityClosed = 0;
        }
        Utils.saveToSharedPreferences(context, "nbActivityClosed", nbActivityClosed);
        if (nbActivityClosed % 2 == 0 && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    @NonNull
    public static View createAdView(Context mContext) {

        // Google AdMob
        AdView view = new AdView(mContext);
        view.setAdSize(AdSize.BANNER);
        view.setAdUnitId(mContext.getString(R.string.adview_id));

        // Get the display's density scale factor (pixelsPerDip).
        float scale = mContext.getResources().getDisplayMetrics().density;
        // The banner height in dp is scaled by the screen density and rounded to pixels. For a 50
        // dp banner at density 2.0, this gives 100 px.
        int height = Math.round(AdSize.BANNER.getHeight() * scale);
        // Uses AbsListView layout params, so the view fits as a row of a list widget, spanning the
        // full width.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));

        // Recherche de publicité Admob
        AdRequest request = new AdRequest.Builder().build();
        if (request != null) {
            view.loadAd(request);
        }
        return view;
    }


}
