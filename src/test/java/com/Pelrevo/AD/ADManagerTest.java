/*
 * Checks that the AD manager answers Unity only after init. Once it is inited, each show call
 * sends one OnJava message, and calls made before init send nothing and keep no banner ID.
 * ResultCounter stands in for the manager in MainActivityTest to count the activity results that
 * reach it.
 */
package com.Pelrevo.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.Pelrevo.PluginTestBase;

import org.junit.Test;

import java.util.Arrays;

public class ADManagerTest extends PluginTestBase {

    /** Counts the activity results that reach the AD manager. */
    public static class ResultCounter extends ADManagerImpl {
        public int results = 0;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            results++;
        }
    }

    @Test
    public void everyAdShowsOnceInited() {
        ADManagerImpl ad = ADManager.getInstance();
        // Drains messages sent during launch so that only this test's calls count.
        sent();
        ad.init("app");
        ad.setBanner("banner", 1);
        ad.showBanner();
        ad.setInterstitial("interstitial");
        ad.showInterstitial();
        ad.setIntegral("integral");
        ad.showIntegral();
        ad.setVideo("video");
        ad.showVideo();
        ad.setRewardedVideo("rewarded");
        ad.showRewardedVideo();
        // Eleven calls give six messages, init plus five shows, so the set calls send nothing.
        // Integral's payload is "0_0", not "0", and the list also fixes the order.
        assertEquals(Arrays.asList("ADManager\tOnJavaInit\t0", "ADManager\tOnJavaShowBanner\t0",
                "ADManager\tOnJavaShowInterstitial\t0", "ADManager\tOnJavaShowIntegral\t0_0",
                "ADManager\tOnJavaShowVideo\t0", "ADManager\tOnJavaShowRewardedVideo\t0"), sent());
    }

    @Test
    public void callsBeforeInitAreDropped() {
        ADManagerImpl ad = ADManager.getInstance();
        sent();
        ad.setBanner("banner", 1);
        ad.showBanner();
        ad.showRewardedVideo();
        assertTrue(sent().isEmpty());
        // setBanner before init stores nothing, not just showBanner.
        assertEquals(null, ad.bannerID);
    }
}
