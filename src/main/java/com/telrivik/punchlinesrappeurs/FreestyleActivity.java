/*
 * Runs a freestyle session. commencer hides the buttons, warns on low volume, plays the beat
 * picked in the spinner and starts a once-per-second timer. A worker thread posts each tick to the
 * main thread through a Handler. There majViews shows a countdown, then a new shuffled rhyme pair
 * every five ticks, moves the progress bar and finishes the activity on the last tick. The player
 * is released on pause, and the interstitial in onDestroy depends on the session having passed
 * tick 20.
 */
package com.telrivik.punchlinesrappeurs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FreestyleActivity extends Activity {

    List<SonModele> listSons;

    LinearLayout layoutBoutons;
    LinearLayout layoutFreestyles;

    TextView tvTexte;
    TextView tvRime1;
    TextView tvRime2;

    List<Rimes> rimes;
    AppCompatSpinner spinner;
    InterstitialAd mInterstitialAd;

    /**
     * Set once a tick above 20 is shown and never cleared; onDestroy shows the interstitial only
     * when it is true.
     */
    boolean canShowInterstital;

    MediaPlayer player;

    /**
     * Index into rimes of the next pair to show. It starts at 0 in initRimes and goes up after
     * each pair.
     */
    int indRimesActuelles;
    ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freestyle);

        initRimes();
        initVariables();
        bindViews();
        initViews();

        mInterstitialAd = UtilsPub.loadInterstitial(this);

        UtilsPub.gestionAdView(this);
    }

    private void initRimes() {
        indRimesActuelles = 0;
        rimes = new ArrayList<>();
        List<String> lignes = UtilsFichier.lectureRawFileList(this, R.raw.rimes, true);
        // Shuffling gives each opening of the screen a different rhyme order.
        Collections.shuffle(lignes);

        for (String ligne : lignes) {
            rimes.add(new Rimes(ligne));
        }
    }

    private void initVariables() {

        listSons = new ArrayList<>();

        listSons.add(new SonModele("Gangsta Rap", 10, "rapgangsta"));
        listSons.add(new SonModele("Luxury Life", 5, "rapluxurylife"));
        listSons.add(new SonModele("Chill Rap", 10, "rapchill"));
        listSons.add(new SonModele("Hip Hop Party", 10, "rapparty"));
        listSons.add(new SonModele("Rap Sicko", 10, "rapsicko"));

        canShowInterstital = false;
    }


    private void initMediaPlayer(SonModele sonModele) {

        try {

            // Resolves the raw resource by the name stored in the SonModele, for example
            // "rapchill" to the raw resource of that name.
            int musicIdToPlay = getResources().getIdentifier(sonModele.getIdSon(), "raw", getPackageName());
            player = MediaPlayer.create(FreestyleActivity.this, musicIdToPlay);
            // Overwrites the model's duration with the track length in whole seconds, so 185,400
            // ms gives 185. commencerChrono relies on this value, so this must run first.
            sonModele.setDuree(player.getDuration() / 1000);
            player.start();


        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    private void initViews() {
        final int height = Utils.getHeightScreenFrom(this);
        final int width = Utils.getWidthScreenFrom(this);

        // The button area is two thirds of the screen each way and centred, for example 720 x 1280
        // px on a 1080 x 1920 screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 2 / 3, height * 2 / 3);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        params.setMargins(20, 0, 20, 0);

        layoutBoutons.setLayoutParams(params);

        // Police Ecriture
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "bombing.ttf");
        tvTexte.setTypeface(typeFace);

        ArrayAdapter<SonModele> adapter = new ArrayAdapter<SonModele>(this, R.layout.spinnerstyle, listSons);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listSons.get(position).getNomSon();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void bindViews() {
        layoutBoutons = findViewById(R.id.layoutBoutons);
        layoutFreestyles = findViewById(R.id.layoutFreestyle);
        spinner = findViewById(R.id.spinnerSon);
        tvTexte = findViewById(R.id.tvTexte);
        progressBar = findViewById(R.id.progressBar);
        tvRime1 = findViewById(R.id.tvRime1);
        tvRime2 = findViewById(R.id.tvRime2);
    }

    private void afficherLayoutFreestyle() {
        layoutFreestyles.setVisibility(View.VISIBLE);
        layoutBoutons.setVisibility(View.INVISIBLE);
    }


    public void commencer(View view) {
        afficherLayoutFreestyle();
        // The sound is read from the spinner's current selection at the moment of the tap.
        final SonModele sonModele = listSons.get(spinner.getSelectedItemPosition());
        verifVolume();
        // initMediaPlayer must run before commencerChrono, because it sets the duration that the
        // progress bar and the tick count use.
        initMediaPlayer(sonModele);
        commencerChrono(sonModele);

    }

    private void verifVolume() {
        AudioManager mgr = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        int streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Volume is the raw music-stream index, whose maximum varies by device; below 5 a toast
        // warns, but playback still goes on.
        if (streamVolume < 5) {
            Toast.makeText(FreestyleActivity.this, "Volume faible", Toast.LENGTH_SHORT).show();
        }
    }

    private void commencerChrono(final SonModele sonModele) {

        // The progress maximum is the duration in seconds, so each tick moves the bar by one.
        progressBar.setMax(sonModele.getDuree());

        startTimerThread(sonModele);
    }

    private void startTimerThread(final SonModele sonModele) {
        // The Handler is bound to the looper of the thread calling commencer, so posted runnables
        // run there and may update views, while the loop sleeps on a new worker thread.
        final Handler handler = new Handler();

        Runnable r = new Runnable() {
            public void run() {
                // Runs duree ticks, with i going from 0 to duree-1, one second apart, until the
                // screen is destroyed.
                for (int i = 0; i < sonModele.getDuree() && !isDestroyed(); i++) {
                    final int finalI = i;
                    handler.post(new Runnable() {
                        public void run() {
                            majViews(sonModele, finalI);
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        new Thread(r).start();
    }

    private void majViews(SonModele sonModele, int finalI) {
        // Countdown phase: with 10 seconds before start, ticks 0 to 9 show 10 down to 1 under the
        // prompt text.
        if (finalI < sonModele.getSecondsBeforeStart()) {
            int temps = sonModele.getSecondsBeforeStart() - finalI;
            setTexts(getString(R.string.preparetoiarapper), "" + temps);
        } else { // On commence
            // After the countdown, every tick divisible by 5 shows the next rhyme pair, except in
            // the last four ticks. With a 10-second countdown and duree 185, pairs appear at ticks
            // 10, 15, ..., 180, since 180 < 181.
            if (finalI % 5 == 0 && finalI < sonModele.getDuree()-4) {
                Rimes rimeActuelle = rimes.get(indRimesActuelles);
                setTexts(rimeActuelle.getRime1(), rimeActuelle.getRime2());
                indRimesActuelles++;
            }
        }

        progressBar.setProgress(finalI);
        // The final tick, duree-1, closes the screen, and the worker loop then stops because
        // isDestroyed becomes true.
        if (finalI >= sonModele.getDuree()-1) {
            finish();
        }

        if (finalI > 20) {
            canShowInterstital = true;
        }

    }

    /**
     * Public because ChronoAsyncTask also calls it, with the prompt and a tick number.
     */
    public void setTexts(String text, String text2) {

        tvRime1.setText(text);
        tvRime2.setText(text2);

    }


    @Override
    public void onDestroy() {

        // onPause normally releases and nulls the player first, so this stop only applies when the
        // player is still set and playing.
        if (player != null && player.isPlaying()) {
            player.stop();
            player = null;
        }

        if (canShowInterstital) {
            UtilsPub.showInterstital(this, mInterstitialAd);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on every pause stops the beat when the screen leaves the foreground, but the
        // timer thread keeps ticking until the activity is destroyed.
        if (player != null) {
            player.release();
            player = null;
        }
    }


}
