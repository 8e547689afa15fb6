/*
 * Holds a pair of rhyming words, built from two strings or from one "a;b" line, and returns each
 * with its first letter upper-cased.
 */
package com.telrivik.punchlinesrappeurs;

public class Rimes {


    String rime1;
    String rime2;

    public Rimes(String rime1, String rime2) {
        this.rime1 = rime1;
        this.rime2 = rime2;
    }

    public Rimes(String ligne) {
        // A line without ';' throws at index 1; text after a second ';' is ignored.
        rime1 = ligne.split(";")[0];
        rime2 = ligne.split(";")[1];
    }

    public String getRime1() {
        return toUpperFirstCase(rime1);
    }

    public String getRime2() {
        return toUpperFirstCase(rime2);
    }

    /**
     * "rap" becomes "Rap"; an empty string throws, because substring(0, 1) needs at least one
     * character.
     */
    public String toUpperFirstCase(String origin) {
        return origin.substring(0, 1).toUpperCase() + origin.substring(1,
                origin.length());

    }


}
