/*
 * Checks VideosActivity against the local video server, started once for the class on the loopback
 * address. ouvrir builds the activity and runs the main looper until the progress bar hides or 10
 * s pass. The tests then read tab titles and the adapter's video list, and the row types. They
 * click a title for its intent, and check the native ad log after scrolling. The last test calls
 * init with ten built lines to get ten tabs.
 */
package com.telrivik.punchlinesrappeurs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class VideosActivityTest {

    /** Sub-type 1's English videos, newest first. */
    private static final List<String> PREMIERE_PAGE = Arrays.asList("Festival recap", "Studio diaries", "Summer tour dates",
            "Weekly rap news #20", "Weekly rap news #12", "Weekly rap news #9", "New talents of January");

    /**
     * Static, so every test shares one server; it opens before the first test and closes after the
     * last.
     */
    private static HttpServer server;

    @BeforeClass
    public static void demarrerServeur() throws Exception {
        // Binds port 80 on the loopback address; if the port cannot be bound, the IOException
        // fails every test in the class.
        server = VideoServer.start();
    }

    @AfterClass
    public static void arreterServeur() {
        // A delay of 0 closes the server without waiting for open exchanges.
        server.stop(0);
    }

    /** Opens the screen and runs the main looper until the server's answer has been handled. */
    private VideosActivity ouvrir() throws InterruptedException {
        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class).setup().get();
        long fin = System.currentTimeMillis() + 10000;
        // A hidden progress bar is taken as the sign that the server's answer has been handled;
        // the 10 s limit stops the wait if it never hides.
        while (activity.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE && System.currentTimeMillis() < fin) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more pass runs tasks the last handled step posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> titres(RecyclerView liste) {
        VideoBonusAdapter adapter = (VideoBonusAdapter) liste.getAdapter();
        List<String> titres = new ArrayList<>();
        for (VideoBonus video : adapter.listVideosBonus) {
            // FakeVideoPub entries fill the ad rows, so they are left out and only real titles are
            // compared.
            if (!(video instanceof FakeVideoPub)) {
                titres.add(video.getTitre());
            }
        }
        return titres;
    }

    @Test
    public void tabsPerSubTypeWithTheDeviceLanguagesVideosNewestFirst() throws Exception {
        VideosActivity activity = ouvrir();

        TabLayout onglets = activity.findViewById(R.id.sliding_tabs);
        assertEquals(3, onglets.getTabCount());
        assertEquals(activity.getString(R.string.actualites), onglets.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.resume), onglets.getTabAt(1).getText());
        assertEquals(activity.getString(R.string.bonus), onglets.getTabAt(2).getText());

        RecyclerView liste = activity.findViewById(R.id.flash_list1);
        assertEquals(PREMIERE_PAGE, titres(liste));
        VideoBonusAdapter adapter = (VideoBonusAdapter) liste.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Seven titles plus the ad at position 6 give eight rows; the ad comes after the sixth
            // video.
            assertEquals("position " + i, i == 6 ? adapter.AD_TYPE : adapter.CONTENT_TYPE, adapter.getItemViewType(i));
        }

        // "Weekly rap news #20" has a full watch link.
        ((VideoBonusAdapter.MyViewHolder) liste.findViewHolderForAdapterPosition(3)).tvTitre.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("vnd.youtube://Ij4Kl5Mn6Op", intent.getDataString());

        // The ad row's native ad arrives once the main looper has run.
        liste.scrollToPosition(6);
        // Scrolling binds the ad row, which asks for a native ad; the loaded ad is posted to the
        // main looper, so idle() delivers it and TemplateView.setNativeAd logs under its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowLog.getLogsForTag("TemplateView").isEmpty());
    }

    @Test
    @Config(qualifiers = "de")
    public void englishVideosWhenNoneIsInTheDeviceLanguage() throws Exception {
        // Under a German locale the list must still be the English page, unchanged.
        assertEquals(PREMIERE_PAGE, titres(ouvrir().findViewById(R.id.flash_list1)));
    }

    @Test
    public void tenSubTypesGiveTenPagesEachWithItsOwnList() throws Exception {
        VideosActivity activity = ouvrir();
        StringBuilder lignes = new StringBuilder();
        for (int sousType = 1; sousType <= 10; sousType++) {
            // All ten lines share every field but the title, Page n, and the sousType number after
            // the 5 field, so only that number tells the tabs apart.
            lignes.append("Id").append(sousType).append("#$#ch01#$#default#$#2026-01-01T10:00:00#$#Rap Daily#$#Page ")
                    .append(sousType).append("#$#5#$#").append(sousType).append("#$#en\n");
        }
        // init replaces what the server's answer built; the tab count of 10 checks one tab per
        // distinct sousType.
        activity.init(Utils.linesToVideos(lignes.toString(), "en"));

        TabLayout onglets = activity.findViewById(R.id.sliding_tabs);
        assertEquals(10, onglets.getTabCount());
        assertEquals(activity.getString(R.string.bonus), onglets.getTabAt(3).getText());

        // Jumps straight to the last page without animation; ViewPager keeps only pages near the
        // current one as children, so the loop sees just those few.
        activity.viewPager.setCurrentItem(9, false);
        shadowOf(Looper.getMainLooper()).idle();
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            RecyclerView liste = (RecyclerView) activity.viewPager.getChildAt(i);
            assertNotNull("page " + i, liste.getAdapter());
            pages.add(titres(liste));
        }
        // Only Page 10's list has to be among the kept pages; each page checked must hold its own
        // adapter.
        assertTrue(pages.contains(Arrays.asList("Page 10")));
    }
}
