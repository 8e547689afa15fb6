/*
 * Drives BonusActivity under Robolectric and checks its list and its taps. Each test builds a
 * fresh, laid-out activity. The first test reads the adapter's row types and the activity's
 * bonusList side by side. The tap tests click a card through toucherCarte and read the intent the
 * activity tried to start. The last tap test first makes the package manager resolve only https
 * view intents.
 */
package com.telrivik.punchlinesrappeurs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BonusActivityTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so the RecyclerView is
     * laid out before any holder is looked up.
     */
    private final BonusActivity activity = Robolectric.buildActivity(BonusActivity.class).setup().get();
    private final RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);

    /**
     * Casts the holder at that position, so a call on an ad row throws ClassCastException, and a
     * call on a row that is not laid out throws NullPointerException; getNextStartedActivity
     * removes the intent it returns, so two calls in a row see two different clicks.
     */
    private Intent toucherCarte(int position) {
        ((BonusAdapter.MyViewHolder) recyclerView.findViewHolderForAdapterPosition(position)).cardViewSmsLove.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsFollowTheRawFileWithAnAdRowAfterTheFifth() {
        BonusAdapter adapter = (BonusAdapter) recyclerView.getAdapter();
        List<String> titres = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only position 5 may be the ad type; every other row must be content.
            assertEquals("position " + i, i == 5 ? adapter.AD_TYPE : adapter.CONTENT_TYPE, adapter.getItemViewType(i));
            if (i != 5) {
                // bonusList is read at the adapter position itself, so its indices line up with
                // the rows, the ad row's entry included; seven expected titles plus the skipped
                // row 5 means the adapter must report exactly eight rows.
                titres.add(activity.bonusList.get(i).getTitre());
            }
        }
        assertEquals(Arrays.asList("Session freestyle au parc", "Battle de quartier finale", "Atelier écriture en studio",
                "Cypher sur le toit", "Making-of du clip", "Interview de MC Brindille", "Open mic du jeudi"), titres);
    }

    @Test
    public void tapOpensTheVideoInTheYoutubeApp() {
        // A bare id, then a full watch link.
        assertEquals("vnd.youtube://a1B2c3D4e5F", toucherCarte(0).getDataString());
        assertEquals("vnd.youtube://Zy9Xw8Vu7Ts", toucherCarte(1).getDataString());
    }

    @Test
    public void tapOpensTheWebPageWhenNoAppHandlesYoutube() {
        // With activity checks on, an intent that no registered activity resolves makes
        // startActivity throw ActivityNotFoundException instead of being recorded, so the
        // vnd.youtube intent cannot be started here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        ComponentName navigateur = new ComponentName("browser", "browser.Browser");
        packageManager.addActivityIfNotPresent(navigateur);
        IntentFilter filtre = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit startActivity adds CATEGORY_DEFAULT to the intent, so the filter must list it
        // or the browser would not match.
        filtre.addCategory(Intent.CATEGORY_DEFAULT);
        filtre.addDataScheme("https");
        packageManager.addIntentFilterForActivity(navigateur, filtre);

        // The web address carries the same id as card 0's app link, a1B2c3D4e5F.
        assertEquals("https://www.youtube.com/watch?v=a1B2c3D4e5F", toucherCarte(0).getDataString());
    }
}
