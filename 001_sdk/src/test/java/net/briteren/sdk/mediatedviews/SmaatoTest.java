/*
 * Tests Smaato's adapters directly, without the ad server. Each error enum is passed through its
 * listener and turned into a recorded failure string, and banner requests are checked for the size
 * the adapter finally chooses. The code helper runs one listener call against a fresh Recorder, so
 * a call that records no event, or more than one, fails the string match.
 */
package net.briteren.sdk.mediatedviews;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedRequestError;

import net.briteren.sdk.AdapterTest;
import net.briteren.sdk.TargetingParameters;
import net.briteren.sdk.TestAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Smaato's banner, interstitial and rewarded adapters; the SDK's own tests load them through the
 * ad server, so here are the rules they hold.
 */
@RunWith(RobolectricTestRunner.class)
public class SmaatoTest extends AdapterTest {

    /**
     * Returns the events from one call joined with commas, for example failed UNABLE_TO_FILL for a
     * single failure.
     */
    private static String code(java.util.function.Consumer<TestAds.Recorder> event) {
        TestAds.Recorder recorder = new TestAds.Recorder();
        event.accept(recorder);
        return String.join(",", recorder.events);
    }

    @Test
    public void errorsMapToResultCodes() {
        for (BannerError error : BannerError.values()) {
            // The errors for no ad, an expired creative and an unloaded ad become UNABLE_TO_FILL.
            // Every other error passes through under its own name, so that name has to equal a
            // ResultCode name.
            String expected = Arrays.asList("NO_AD_AVAILABLE", "CREATIVE_RESOURCE_EXPIRED", "AD_UNLOADED").contains(error.name())
                    ? "failed UNABLE_TO_FILL" : "failed " + error.name();
            assertEquals(expected, code(r -> new SmaatoBannerListener(r).onAdFailedToLoad(null, error)));
        }
        for (InterstitialError error : InterstitialError.values()) {
            String expected = Arrays.asList("NO_AD_AVAILABLE", "CREATIVE_RESOURCE_EXPIRED", "AD_UNLOADED").contains(error.name())
                    ? "failed UNABLE_TO_FILL" : "failed " + error.name();
            assertEquals(expected, code(r -> new SmaatoInterstitialListener(r, null)
                    .onAdFailedToLoad(new InterstitialRequestError(error))));
            // Errors that arrive after loading map by the same rule as request errors.
            assertEquals(expected, code(r -> new SmaatoInterstitialListener(r, null).onAdError(null, error)));
        }
        for (RewardedError error : RewardedError.values()) {
            // Rewarded errors follow the same rule, except that AD_UNLOADED is not in the no-fill
            // set.
            String expected = Arrays.asList("NO_AD_AVAILABLE", "CREATIVE_RESOURCE_EXPIRED").contains(error.name())
                    ? "failed UNABLE_TO_FILL" : "failed " + error.name();
            assertEquals(expected, code(r -> new SmaatoRewardedListener(r, null)
                    .onAdFailedToLoad(new RewardedRequestError(error))));
            assertEquals(expected, code(r -> new SmaatoRewardedListener(r, null).onAdError(null, error)));
        }
    }

    @Test
    public void bannerSizesFallBackToMediumRectangle() {
        // Each row holds the requested width and height, then the expected chosen width and
        // height; 50x320 matches none of the listed sizes and falls back to 300x250.
        int[][] requestedAndChosen = {{320, 50, 320, 50}, {300, 250, 300, 250}, {728, 90, 728, 90},
                {120, 600, 120, 600}, {50, 320, 300, 250}};
        for (int[] sizes : requestedAndChosen) {
            View view = new SmaatoBannerAdView().requestAd(recorder, activity, "", "space", sizes[0], sizes[1],
                    new TargetingParameters(), new HashMap<String, Object>());
            // The minimum width stays 0 until the adapter has sized the view, so the test waits
            // for it to become positive.
            TestAds.waitFor(() -> view.getMinimumWidth() > 0);
            assertEquals(sizes[2], view.getMinimumWidth());
            assertEquals(sizes[3], view.getMinimumHeight());
        }
    }
}
