/*
 * Fetches a video list over HTTP with a "Type" header and parses the body into Video objects for
 * the device language, or for English when none match. It sorts them and hands them to
 * VideosActivity.init. Failures and retries do nothing, so on an error init is never called.
 */
package com.telrivik.punchlinesrappeurs;

import android.support.annotation.NonNull;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MyHttpClient {

    public static void getVideos(final VideosActivity videosActivity, String url, String type) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Type", type);
        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                // called before request is started
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // called when response HTTP status is "200 OK"
                String stringResponse = new String(response);
                List<Video> listeVideo = Utils.linesToVideos(stringResponse, getLanguageToRetrieve());
                // An empty result triggers one English retry, so a French device with no "fr"
                // lines gets the "en" ones.
                if (listeVideo.size() == 0) {
                    listeVideo = Utils.linesToVideos(stringResponse, "en");
                }

                // Sorting uses the natural ordering of Video, so Video must be Comparable.
                Collections.sort(listeVideo);
                videosActivity.init(listeVideo);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // called when response HTTP status is "4XX" (eg. 401, 403, 404)
            }

            @Override
            public void onRetry(int retryNo) {
                // called when request is retried
            }
        });
    }

    @NonNull
    private static String getLanguageToRetrieve() {
        // Langue de l'appareil, anglais par défaut
        String langue = "en";
        String language = Locale.getDefault().getLanguage();
        if (language.startsWith("fr")) {
            langue = "fr";
        } else if (language.startsWith("ar")) {
            langue = "ar";
        } else if (language.startsWith("es")) {
            langue = "es";
        } else if (language.startsWith("it")) {
            langue = "it";
        } else if (language.startsWith("de")) {
            langue = "de";
        }
        return langue;
    }


}
