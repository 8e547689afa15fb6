/*
 * A punchline's text, artist, track title and album, parsed from a ";"-separated line in which
 * title and album are optional.
 */
package com.telrivik.punchlinesrappeurs;

public class Punchline {

    String texte;
    String artiste;
    String titre;
    String album;

    public Punchline(String texte, String artiste, String titre, String album) {
        this.texte = texte;
        this.artiste = artiste;
        this.titre = titre;
        this.album = album;
    }

    /**
     * Echoes the line to standard output, then splits it for each field. Text and artist are
     * required, and a missing title or album becomes "". "T;A;;X" gives album X and title "", and
     * no field is trimmed.
     */
    public Punchline(String ligne) {
        System.out.println(ligne);
        this.texte = ligne.split(";")[0];
        this.artiste = ligne.split(";")[1];
        try {
            this.titre = ligne.split(";")[2];
        } catch (Exception e) {
            this.titre = "";
        }
        try {
            this.album = ligne.split(";")[3];
        } catch (Exception e) {
            this.album = "";
        }
    }

    public String getTexte() {
        return texte;
    }

    public String getArtiste() {
        return artiste;
    }

    public String getTitre() {
        return titre;
    }

    public String getAlbum() {
        return album;
    }
}
