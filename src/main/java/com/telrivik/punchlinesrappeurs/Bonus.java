/*
 * Holds a bonus entry's title, link and image, parsed from a line or given directly.
 */
package com.telrivik.punchlinesrappeurs;

public class Bonus {
    String titre;
    String lien;
    String image;

    /**
     * Trims fields 0 to 2 of the ";"-split line, so "A ; b ; c" gives "A", "b", "c"; a line with
     * fewer fields throws.
     */
    public Bonus(String ligne) {
        this.titre = ligne.split(";")[0].trim();
        this.lien = ligne.split(";")[1].trim();
        this.image = ligne.split(";")[2].trim();
    }

    public Bonus(String titre, String lien, String image) {
        this.titre = titre;
        this.lien = lien;
        this.image = image;
    }

    public String getTitre() {
        return titre;
    }

    public String getLien() {
        return lien;
    }

    public String getImage() {
        return image;
    }
}
