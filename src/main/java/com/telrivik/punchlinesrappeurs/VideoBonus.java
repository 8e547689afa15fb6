/*
 * Holds a bonus video's title, address or bare id, and image, built from three values or from one
 * "title;url;image" line.
 */
package com.telrivik.punchlinesrappeurs;

public class VideoBonus {


    String titre;
    String url;
    String image;

    public VideoBonus(String s) {
        // A line with fewer than three ';' fields throws ArrayIndexOutOfBoundsException; any extra
        // fields are ignored.
        String[] split = s.split(";");
        this.titre = split[0];
        this.url = split[1];
        this.image = split[2];
    }

    public VideoBonus(String titre, String url, String image) {
        this.titre = titre;
        this.url = url;
        this.image = image;
    }

    public String getTitre() {
        return titre;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
