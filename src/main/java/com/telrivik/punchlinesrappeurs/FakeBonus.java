/*
 * Bonus subtype whose instances BonusAdapter renders as ad cells.
 */
package com.telrivik.punchlinesrappeurs;

public class FakeBonus extends Bonus {
    public FakeBonus(String ligne) {
        super(ligne);
    }
}
