/*
 * Punchline subtype whose instances PunchlineAdapter renders as ad cells.
 */
package com.telrivik.punchlinesrappeurs;

public class FakePunchline extends Punchline {
    public FakePunchline(String ligne) {
        super(ligne);
    }
}
