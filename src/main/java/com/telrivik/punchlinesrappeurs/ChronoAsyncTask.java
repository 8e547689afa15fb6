/*
 * Counts duree seconds in the background, and after each one-second sleep passes
 * FreestyleActivity.setTexts the prompt string and the tick number.
 */
package com.telrivik.punchlinesrappeurs;

import android.os.AsyncTask;

public class ChronoAsyncTask extends AsyncTask<Integer, Void, Void> {

    int duree;
    FreestyleActivity freestyleActivity;

    public ChronoAsyncTask(int duree, FreestyleActivity freestyleActivity) {
        this.duree = duree;
        this.freestyleActivity = freestyleActivity;
    }

    @Override
    protected Void doInBackground(Integer... integers) {
        for (int i = 0; i < duree; i++) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The tick shown runs from 0 to duree-1 and is reported after its sleep, so "0"
            // appears after one second.
            freestyleActivity.setTexts(freestyleActivity.getString(R.string.preparetoiarapper), "" + i);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
    }


}
