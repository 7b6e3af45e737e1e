/*
 * Loads Appodeal's adapters through the test ad server and checks the recorded events, then calls
 * each load-failure callback directly.
 */
package net.briteren.sdk.mediatedviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appodeal.ads.BannerView;

import net.briteren.sdk.AdapterTest;
import net.briteren.sdk.TestAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppodealTest extends AdapterTest {

    @Test
    public void bannerLoads() {
        assertTrue(loadBanner("appodeal-banner") instanceof BannerView);
    }

    @Test
    public void interstitialShows() {
        showInterstitial("appodeal-interstitial");
        assertEquals(Arrays.asList("loaded", "expanded", "collapsed"), recorder.events);
    }

    @Test
    public void rewardedAdRewardsTheAmountAppodealPasses() {
        showRewarded("appodeal-rewarded");
        // The listener receives the amount and type that Appodeal passes, 10 coins here.
        assertEquals(Arrays.asList("loaded", "expanded", "reward 10 coins", "collapsed"), recorder.events);
    }

    @Test
    public void loadFailuresAreNoFill() {
        TestAds.Recorder failures = new TestAds.Recorder();
        // None of the three failure callbacks takes an error argument, and each one records
        // UNABLE_TO_FILL.
        new AppodealBannerListener(failures).onBannerFailedToLoad();
        new AppodealInterstitialListener(failures).onInterstitialFailedToLoad();
        new AppodealRewardedListener(failures).onRewardedVideoFailedToLoad();
        assertEquals(Arrays.asList("failed UNABLE_TO_FILL", "failed UNABLE_TO_FILL", "failed UNABLE_TO_FILL"),
                failures.events);
    }
}
