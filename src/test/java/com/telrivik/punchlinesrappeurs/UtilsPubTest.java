/*
 * Opens and closes PunchlinesActivity three times in one test. It counts InterstitialAd log lines
 * before and after each close to see whether the interstitial's show() ran.
 */
package com.telrivik.punchlinesrappeurs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsPubTest {

    @Test
    public void interstitialShowsOnTheSecondAndThirdCloseOfThree() {
        List<Boolean> affichee = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int avant = ShadowLog.getLogsForTag("InterstitialAd").size();
            Robolectric.buildActivity(PunchlinesActivity.class).setup().destroy();
            // The count grows only if show() logged during that create-destroy cycle; the expected
            // false, true, true means the first close shows nothing.
            affichee.add(ShadowLog.getLogsForTag("InterstitialAd").size() > avant);
        }
        assertEquals(Arrays.asList(false, true, true), affichee);
    }
}
