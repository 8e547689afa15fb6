/*
 * Plays FreestyleActivity under Robolectric's shadow audio manager and media player. commencer
 * sets the music volume, picks the second track and presses start. The first test gives the track
 * an 11 s length, then runs the main looper in a polling loop. The loop keeps each new pair of
 * texts from the two rhyme views until the activity finishes. The second test checks where the
 * low-volume warning begins.
 */
package com.telrivik.punchlinesrappeurs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FreestyleActivityTest {

    private final FreestyleActivity activity = Robolectric.buildActivity(FreestyleActivity.class).setup().get();

    /** Picks "Luxury Life" (countdown 5), sets the music volume and presses the start button. */
    private void commencer(int volume) {
        // Flags 0 asks for no volume UI; the activity reads this stream's level when start is
        // pressed.
        activity.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        ((Spinner) activity.findViewById(R.id.spinnerSon)).setSelection(1);
        activity.findViewById(R.id.boutonCommencer).performClick();
    }

    @Test
    public void countdownThenRhymePairsUntilTheTrackEnds() throws Exception {
        // The host needs the track's length: 11 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + R.raw.rapluxurylife),
                new ShadowMediaPlayer.MediaInfo(11000, 0));
        commencer(10);
        // The 11000 ms length shows up as a maximum of 11, so the bar counts whole seconds.
        assertEquals(11, ((ProgressBar) activity.findViewById(R.id.progressBar)).getMax());

        TextView rime1 = activity.findViewById(R.id.tvRime1);
        TextView rime2 = activity.findViewById(R.id.tvRime2);
        List<String> affiches = new ArrayList<>();
        // A 20 s wall-clock limit stops the loop even if the activity never finishes.
        long fin = System.currentTimeMillis() + 20000;
        while (!activity.isFinishing() && System.currentTimeMillis() < fin) {
            // idle() runs whatever is queued and due on the main looper; the short sleep between
            // passes lets other threads move on.
            shadowOf(Looper.getMainLooper()).idle();
            String affiche = rime1.getText() + ";" + rime2.getText();
            // The blank screen ";" and a repeat of the last entry are skipped, so each distinct
            // screen is kept once: five countdown screens, then one rhyme pair, gives six entries.
            if (!affiche.equals(";") && (affiches.isEmpty() || !affiches.get(affiches.size() - 1).equals(affiche))) {
                affiches.add(affiche);
            }
            Thread.sleep(20);
        }

        String prepare = activity.getString(R.string.preparetoiarapper);
        // During the countdown the first view holds the prompt and the second counts down from 5
        // to 1.
        assertEquals(Arrays.asList(prepare + ";5", prepare + ";4", prepare + ";3", prepare + ";2", prepare + ";1"),
                affiches.subList(0, 5));
        // Exactly one rhyme pair must appear before the 11 s track ends and the activity finishes.
        assertEquals(6, affiches.size());
        String paire = affiches.get(5);
        assertTrue(paire, Character.isUpperCase(paire.charAt(0)));
        // The pair starts with a capital letter, and once lower-cased with French rules it must be
        // one of the lines of the raw rimes file.
        assertTrue(paire, UtilsFichier.lectureRawFileList(activity, R.raw.rimes, true).contains(paire.toLowerCase(Locale.FRENCH)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lowVolumeWarnsBeforePlaying() {
        // showedToast looks at every toast shown so far, so the level-5 call must come first; no
        // warning at 5 but a warning at 4 puts the threshold between them.
        commencer(5);
        assertFalse(ShadowToast.showedToast("Volume faible"));
        commencer(4);
        assertTrue(ShadowToast.showedToast("Volume faible"));
    }
}
