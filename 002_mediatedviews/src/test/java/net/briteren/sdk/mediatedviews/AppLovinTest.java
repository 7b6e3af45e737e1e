/*
 * Loads AppLovin's banner, interstitial and rewarded adapters through the test ad server and
 * checks the recorded events. It also checks how MaxError codes map to ResultCode.
 */
package net.briteren.sdk.mediatedviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import net.briteren.sdk.AdapterTest;
import net.briteren.sdk.ResultCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppLovinTest extends AdapterTest {

    @Test
    public void bannerLoads() {
        assertTrue(loadBanner("applovin-banner") instanceof MaxAdView);
    }

    @Test
    public void interstitialShows() {
        showInterstitial("applovin-interstitial");
        assertEquals(Arrays.asList("loaded", "expanded", "collapsed"), recorder.events);
    }

    @Test
    public void rewardedAdRewardsItsHidingCollapsesAndASecondShowFails() {
        // The rewarded ad reports 10 coins. Calling show again on it after it has collapsed ends
        // in failed to show INTERNAL_ERROR on the rewarded listener.
        showRewarded("applovin-rewarded").show();
        recorder.await("failed to show INTERNAL_ERROR");
        assertEquals(Arrays.asList("loaded", "expanded", "reward 10 coins", "collapsed", "failed to show INTERNAL_ERROR"),
                recorder.events);
    }

    @Test
    public void errorCodesMapToResultCodes() {
        // codes and expected pair up by index, and each pair is checked through
        // AppLovinUtils.getErrorCode.
        int[] codes = {-5001, 204, -1009, -1001, -1000, -5603};
        ResultCode[] expected = {ResultCode.UNABLE_TO_FILL, ResultCode.UNABLE_TO_FILL, ResultCode.NETWORK_ERROR,
                ResultCode.NETWORK_ERROR, ResultCode.NETWORK_ERROR, ResultCode.INTERNAL_ERROR};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(expected[i], AppLovinUtils.getErrorCode(new MaxError(codes[i])));
        }
    }
}
