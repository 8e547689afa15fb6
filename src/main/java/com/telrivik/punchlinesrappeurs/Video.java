/*
 * Holds one video's fields as parsed by Utils.lineToVideo. Videos are ordered by their date
 * strings, read in the yyyy-MM-dd'T'HH:mm:ss form, with the newest first.
 */
package com.telrivik.punchlinesrappeurs;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Video implements Comparable<Video> {


    String lien;
    String idChaine;
    String image;
    String date;
    String nomChaine;
    String nomVideo;
    /**
     * type and sousType come from the integer fields at indices 6 and 7 of a parsed line.
     */
    int type;
    int sousType;
    String langue;

    public Video(String lien, String idChaine, String image, String date, String nomChaine, String nomVideo, int type, int sousType, String langue) {
        this.lien = lien;
        this.idChaine = idChaine;
        this.image = image;
        this.date = date;
        this.nomChaine = nomChaine;
        this.nomVideo = nomVideo;
        this.type = type;
        this.sousType = sousType;
        this.langue = langue;
    }

    public String getLien() {
        return lien;
    }

    public String getIdChaine() {
        return idChaine;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public String getNomChaine() {
        return nomChaine;
    }

    public String getNomVideo() {
        return nomVideo;
    }

    public int getType() {
        return type;
    }

    public int getSousType() {
        return sousType;
    }

    public String getLangue() {
        return langue;
    }

    // Most recent videos first
    @Override
    public int compareTo(Video video2) {
        int resultat = 0;
        String dateFuturCompare = video2.getDate();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date date = format.parse(dateFuturCompare);
            Date date2 = format.parse(this.getDate());
            // Negation reverses ascending order. If this video is later than video2,
            // date2.compareTo returns 1, so the result is -1 and this video sorts first.
            int i = date2.compareTo(date);
            resultat = i * -1;

        } catch (Exception e) {
            // If either date is missing or does not match the pattern, the result stays 0, and the
            // two videos compare as equal.
            e.printStackTrace();
        }

        return resultat;
    }
}
