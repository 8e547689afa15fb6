/*
 * Holds a sound's name, identifier and start offset in seconds, plus a duration that is filled in
 * separately. toString returns the name, so list widgets built on this type display it.
 */
package com.telrivik.punchlinesrappeurs;

public class SonModele {


    String nomSon;
    int secondsBeforeStart;
    String idSon;
    /**
     * Stays 0 until setDuree is called, because the constructor does not set it.
     */
    int duree;


    public SonModele(String nomSon, int secondsBeforeStart, String idSon) {
        this.secondsBeforeStart = secondsBeforeStart;
        this.idSon = idSon;
        this.nomSon = nomSon;
    }

    public int getSecondsBeforeStart() {
        return secondsBeforeStart;
    }

    public String getIdSon() {
        return idSon;
    }

    public String getNomSon() {
        return nomSon;
    }

    public int getDuree() {
        return duree;
    }

    public void setDuree(int duree) {
        this.duree = duree;
    }

    @Override public String toString() {
        return nomSon;
    }
}
