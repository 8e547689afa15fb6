/*
 * Checks MainActivity's home screen under Robolectric. It checks that the title uses the
 * bombing.ttf font. Each menu button must start its own screen, read from the shadow's queue of
 * started intents. The last child of the button row must send a plain-text share holding the store
 * link.
 */
package com.telrivik.punchlinesrappeurs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void titleUsesBombingFontAndButtonsOpenTheirScreens() {
        TextView titre = activity.findViewById(R.id.tvTexte);
        // The shadow typeface keeps the font description, whose family name ends with the asset
        // file the font was loaded from.
        assertTrue(shadowOf(titre.getTypeface()).getFontDescription().getFamilyName().endsWith("bombing.ttf"));

        int[] boutons = {R.id.boutonPlay, R.id.boutonLirePunchlines, R.id.boutonVideos, R.id.boutonBonus};
        // Parallel to boutons: index i pairs a button with the screen it must open.
        Class<?>[] ecrans = {FreestyleActivity.class, PunchlinesActivity.class, VideosActivity.class, BonusActivity.class};
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < boutons.length; i++) {
            activity.findViewById(boutons[i]).performClick();
            // getNextStartedActivity removes each intent it returns, so every pass reads only the
            // intent from its own click.
            assertEquals(ecrans[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shareAppSendsTheStoreLink() {
        LinearLayout layoutBoutons = activity.findViewById(R.id.layoutBoutons);
        // The share button is expected to be the row's last child, whatever the number of buttons
        // before it.
        layoutBoutons.getChildAt(layoutBoutons.getChildCount() - 1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // The shared text must end with "=" followed by the package name, so the link ends on a
        // query value naming this app.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("=" + activity.getPackageName()));
    }
}
