/*
 * Checks the Huawei adapters through the shared adapter test harness. A banner load must yield
 * Huawei's BannerView, and interstitial and rewarded shows must record listener events in the
 * order given. Two Huawei listener classes must translate the same failure codes into the same
 * ResultCode names.
 */
package net.briteren.sdk.mediatedviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.ads.banner.BannerView;

import net.briteren.sdk.AdapterTest;
import net.briteren.sdk.TestAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HuaweiTest extends AdapterTest {

    @Test
    public void bannerLoads() {
        assertTrue(loadBanner("huawei-banner") instanceof BannerView);
    }

    @Test
    public void interstitialShows() {
        showInterstitial("huawei-interstitial");
        assertEquals(Arrays.asList("loaded", "expanded", "collapsed"), recorder.events);
    }

    @Test
    public void rewardedAdRewardsAndASecondShowFails() {
        // The rewarded ad is shown once by showRewarded and then again through the object it
        // returns, so the list ends with the second show's failure after the first show's reward
        // and collapse.
        showRewarded("huawei-rewarded").show();
        // Waiting for the failure event first keeps the list assertion from running before that
        // event has been recorded.
        recorder.await("failed to show INTERNAL_ERROR");
        assertEquals(Arrays.asList("loaded", "expanded", "reward 10 coins", "collapsed", "failed to show INTERNAL_ERROR"),
                recorder.events);
    }

    @Test
    public void errorCodesMapToResultCodes() {
        TestAds.Recorder adListener = new TestAds.Recorder();
        TestAds.Recorder loadListener = new TestAds.Recorder();
        // Traced from the expected list: codes 0 to 3 give INTERNAL_ERROR, INVALID_REQUEST,
        // NETWORK_ERROR and UNABLE_TO_FILL. Code 4 gives INTERNAL_ERROR, 5 gives INVALID_REQUEST,
        // and 6 to 8 give INTERNAL_ERROR. The ad listener and the reward load listener must agree
        // code for code.
        for (int code = 0; code <= 8; code++) {
            new HuaweiAdListener(adListener).onAdFailed(code);
            new HuaweiRewardAdLoadListener(loadListener).onRewardAdFailedToLoad(code);
        }
        java.util.List<String> expected = Arrays.asList("failed INTERNAL_ERROR", "failed INVALID_REQUEST",
                "failed NETWORK_ERROR", "failed UNABLE_TO_FILL", "failed INTERNAL_ERROR", "failed INVALID_REQUEST",
                "failed INTERNAL_ERROR", "failed INTERNAL_ERROR", "failed INTERNAL_ERROR");
        assertEquals(expected, adListener.events);
        assertEquals(expected, loadListener.events);
    }
}
