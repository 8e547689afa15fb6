/*
 * Static helpers shared by screens: loading images with Glide, reading and writing int and string
 * values in the default SharedPreferences, caching the screen size there, and parsing delimited
 * text into Video objects. The screen-size getters measure the display on their first call and
 * store the result through the preference helpers. Later calls return the stored number without
 * measuring again.
 */
package com.telrivik.punchlinesrappeurs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.view.Display;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Utils {


    public static void setImageWithGlide(Context mContext, ImageView imageView, String pathUrl) {

        // Null, empty or "default" means there is no image to load, and the view is left
        // untouched.
        if (StringUtils.isEmpty(pathUrl) || pathUrl.equals("default")) {
            return;
        }
        // Everything from "&token" onward is cut off, so Glide loads the address without that
        // trailing part.
        if (pathUrl.contains("&token")) {
            pathUrl = StringUtils.substringBefore(pathUrl, "&token");
        }

        // The previous picture is cleared before the load starts, so the view stays blank until
        // Glide delivers the new image.
        imageView.setImageBitmap(null);
        imageView.setImageDrawable(null);
        imageView.invalidate();

        // An IllegalArgumentException from Glide is swallowed, and the view stays blank.
        try {
            Glide.with(mContext).load(pathUrl).into(imageView);
        } catch (IllegalArgumentException ignored) {
        }

    }



    public static int getIntFromSharedPreferences(Context context, String key) {
        // A key that was never stored yields 0, which the screen-size getters read as "not
        // measured yet".
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }



    public static int getWidthScreenFrom(Context monContext) {
        int widthScreen = getIntFromSharedPreferences(monContext, "widthScreen");
        if (widthScreen == 0) {
            // The cast requires an Activity; any other Context throws ClassCastException on the
            // first call, before a value is stored.
            Display display = ((Activity) monContext).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            widthScreen = size.x;
            saveToSharedPreferences(monContext, "widthScreen", widthScreen);
        }
        return widthScreen;
    }

    public static int getHeightScreenFrom(Context monContext) {
        int heightScreen = getIntFromSharedPreferences(monContext, "heightScreen");
        if (heightScreen == 0) {
            Display display = ((Activity) monContext).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            heightScreen = size.y;
            saveToSharedPreferences(monContext, "heightScreen", heightScreen);
        }
        return heightScreen;
    }


    public static void saveToSharedPreferences(Context monContext, String key, int value) {
        SharedPreferences.Editor editeur = PreferenceManager.getDefaultSharedPreferences(monContext).edit();
        editeur.putInt(key, value);
        editeur.apply();
    }

    public static void saveToSharedPreferences(Context monContext, String key, String value) {
        SharedPreferences.Editor editeur = PreferenceManager.getDefaultSharedPreferences(monContext).edit();
        editeur.putString(key, value);
        editeur.apply();
    }


    /**
     * Splits on the literal "#$#". Indices 0 to 5 are strings, 6 and 7 are parsed as type and
     * sousType, and 8 is an optional language. Returns null when a language is present and differs
     * from langueWanted, ignoring case. It also returns null on any parse error, such as fewer
     * than eight fields or a non-numeric type.
     */
    public static Video lineToVideo(String s, String langueWanted) {
        try {
            String[] split = s.split("#\\$#");
            String langue = "";
            if (split.length > 8) {
                langue = split[8];
            }
            // An absent or empty language matches any requested language. For example, an
            // eight-field line is kept for both "fr" and "en".
            if (!langueWanted.equalsIgnoreCase(langue) && StringUtils.isNotEmpty(langue)) {
                return null;
            }

            return new Video(split[0], split[1], split[2], split[3], split[4], split[5], Integer.parseInt(split[6]), Integer.parseInt(split[7]), langue);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Lines for which lineToVideo returns null are skipped. An empty input splits into one empty
     * line, which fails parsing, so the result is an empty list.
     */
    public static List<Video> linesToVideos(String listVideos, String languageWanted) {
        List<Video> listVideosResult = new ArrayList<>();
        String[] videos = listVideos.split("\n"); // chaque ligne contient 1 video.
        for (String video : videos) {
            Video video1 = lineToVideo(video, languageWanted);
            if (video1 != null) {
                listVideosResult.add(video1);
            }
        }
        return listVideosResult;
    }


}
