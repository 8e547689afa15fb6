/*
 * Checks PunchlinesActivity's card list and the share and copy buttons of the first card, under
 * Robolectric. premiereCarte fetches the laid-out holder at position 0. The tests check its texts
 * and the row types, and read the started chooser intent. They also read the clipboard and the
 * latest toast.
 */
package com.telrivik.punchlinesrappeurs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PunchlinesActivityTest {

    /**
     * The first punchline from the raw file; its embedded newline must survive into the card, the
     * share text and the clipboard.
     */
    private static final String TEXTE = "Le bitume m'a appris ce que l'école a oublié\nEt j'ai tout noté dans la marge";

    private final PunchlinesActivity activity = Robolectric.buildActivity(PunchlinesActivity.class).setup().get();
    private final RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);

    private PunchlineAdapter.MyViewHolder premiereCarte() {
        // Position 0 is a content row; the cast would fail on the ad row at position 10.
        return (PunchlineAdapter.MyViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void cardsShowEachPunchlineWithAnAdRowAfterTheTenth() {
        assertEquals(TEXTE, premiereCarte().tvTitre.getText().toString());
        // assertEquals compares exactly, so the double space after the slash must match too.
        assertEquals("Dozo 93 /  Cahier de brouillon", premiereCarte().tvRappeur.getText().toString());

        // 14 punchlines (the blank line skipped) and one ad row.
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // 14 content rows plus 1 ad row gives 15.
        assertEquals(15, adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 1 marks the ad row, expected only at position 10, after the first ten
            // punchlines; every other row is type 0.
            assertEquals("position " + i, i == 10 ? 1 : 0, adapter.getItemViewType(i));
        }
    }

    @Test
    public void shareOpensAChooserWithTheText() {
        premiereCarte().btnShare.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.partager), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, so the text is read from
        // the inner intent, not the chooser.
        Intent partage = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, partage.getAction());
        assertEquals(TEXTE, partage.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        premiereCarte().btnCopy.performClick();

        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The copy is checked through the clipboard service itself, and then through the
        // confirmation toast.
        assertEquals(TEXTE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.texteCopie), ShadowToast.getTextOfLatestToast());
    }
}
