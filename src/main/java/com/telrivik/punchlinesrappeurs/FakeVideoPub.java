/*
 * VideoBonus subtype built from title, link and image, with no added behaviour.
 */
package com.telrivik.punchlinesrappeurs;

public class FakeVideoPub extends VideoBonus {

    public FakeVideoPub(String titre, String lien, String image) {
        super(titre, lien, image);
    }
}
