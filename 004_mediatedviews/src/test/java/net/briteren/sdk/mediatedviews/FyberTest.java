/*
 * Tests of the Fyber adapters, which hear from the network through singleton listener bridges
 * keyed by placement name. Full-flow tests go through the test ad server using AdapterTest's
 * helpers. The other tests register a listener on a bridge under a placement, fire bridge
 * callbacks by hand, and then remove the listener. Because the bridges are shared singletons,
 * every addListener in these tests is paired with a removeListener so that no listener carries
 * over into another test.
 */
package net.briteren.sdk.mediatedviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.ads.banner.BannerError;

import net.briteren.sdk.AdapterTest;
import net.briteren.sdk.RewardedAdView;
import net.briteren.sdk.TargetingParameters;
import net.briteren.sdk.TestAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class FyberTest extends AdapterTest {

    @Test
    public void bannerLoadsIntoItsContainer() {
        // The banner adapter returns a FrameLayout container that holds the network's view as its
        // single child.
        FrameLayout container = (FrameLayout) loadBanner("fyber-banner");
        assertEquals(1, container.getChildCount());
        // The banner reports expanded right after loaded, and no collapse follows.
        assertEquals(Arrays.asList("loaded", "expanded"), recorder.events);
    }

    @Test
    public void interstitialShows() {
        showInterstitial("fyber-interstitial");
        assertEquals(Arrays.asList("loaded", "expanded", "collapsed"), recorder.events);
    }

    @Test
    public void rewardedAdRewards() {
        showRewarded("fyber-rewarded");
        assertEquals(Arrays.asList("loaded", "expanded", "reward 0 null", "collapsed"), recorder.events);
    }

    @Test
    public void aFailedShowOfALoadedAdReachesTheAppAndDropsTheAd() {
        RewardedAdView rewarded = loadRewarded("fyber-rewarded");
        // A show failure fired on the bridge for the loaded ad's Fyber placement reaches the app
        // as the load failure UNABLE_TO_FILL, not as failed to show.
        FyberRewardedListenerBridge.getInstance().onShowFailure("fyber-rewarded-placement", null);
        assertEquals(Arrays.asList("loaded", "failed UNABLE_TO_FILL"), recorder.events);
        // The failure drops the loaded ad, so isReady turns false.
        assertFalse(rewarded.isReady());
    }

    @Test
    public void bannerFailuresMapToResultCodes() {
        FyberBannerListenerBridge bridge = FyberBannerListenerBridge.getInstance();
        FyberBannerListener listener = new FyberBannerListener("failures", recorder);
        bridge.addListener("failures", listener);
        for (RequestFailure failure : RequestFailure.values()) {
            bridge.onError("failures", new BannerError(failure));
        }
        bridge.removeListener("failures", listener);
        // One code per RequestFailure constant in declared order; codes strips the failed prefix
        // before the comparison.
        assertEquals(Arrays.asList("UNABLE_TO_FILL", "UNABLE_TO_FILL", "UNABLE_TO_FILL", "UNABLE_TO_FILL",
                "UNABLE_TO_FILL", "INTERNAL_ERROR", "NETWORK_ERROR", "NETWORK_ERROR", "NETWORK_ERROR",
                "INVALID_REQUEST", "INVALID_REQUEST"), codes(recorder));
    }

    @Test
    public void fullscreenFailuresAreNoFill() {
        FyberInterstitialListenerBridge interstitials = FyberInterstitialListenerBridge.getInstance();
        FyberInterstitialListener interstitial = new FyberInterstitialListener("failures", recorder);
        interstitials.addListener("failures", interstitial);
        // An interstitial show failure, an interstitial unavailability and a rewarded
        // unavailability each record UNABLE_TO_FILL, three in all.
        interstitials.onShowFailure("failures", null);
        interstitials.onUnavailable("failures");
        interstitials.removeListener("failures", interstitial);
        FyberRewardedListenerBridge rewardeds = FyberRewardedListenerBridge.getInstance();
        FyberRewardedListener rewarded = new FyberRewardedListener("failures", recorder);
        rewardeds.addListener("failures", rewarded);
        rewardeds.onUnavailable("failures");
        rewardeds.removeListener("failures", rewarded);
        assertEquals(Collections.nCopies(3, "UNABLE_TO_FILL"), codes(recorder));
    }

    @Test
    public void bridgesRouteByPlacementAndKeepTheFirstListener() {
        TestAds.Recorder first = new TestAds.Recorder();
        TestAds.Recorder second = new TestAds.Recorder();
        TestAds.Recorder other = new TestAds.Recorder();
        FyberInterstitialListenerBridge bridge = FyberInterstitialListenerBridge.getInstance();
        FyberInterstitialListener firstListener = new FyberInterstitialListener("a", first);
        FyberInterstitialListener secondListener = new FyberInterstitialListener("a", second);
        FyberInterstitialListener otherListener = new FyberInterstitialListener("b", other);
        bridge.addListener("a", firstListener);
        bridge.addListener("a", secondListener);
        bridge.addListener("b", otherListener);
        bridge.onAvailable("a");
        bridge.removeListener("a", secondListener);
        bridge.onClick("a");
        // No listener is registered under c, so this event is recorded nowhere.
        bridge.onAvailable("c");
        bridge.removeListener("a", firstListener);
        bridge.removeListener("b", otherListener);
        // Both listeners for a have been removed by now, so this click must not reach first.
        bridge.onClick("a");
        assertEquals(Arrays.asList("loaded", "clicked"), first.events);
        assertEquals(Collections.emptyList(), second.events);
        assertEquals(Collections.emptyList(), other.events);
    }

    @Test
    public void bannerSizesFallBackToMediumRectangle() {
        // Each row holds the requested width and height, then the expected ones. -1 and -2 pass
        // through unchanged, and 50x320 falls back to 300x250.
        int[][] requestedAndChosen = {{320, 50, 320, 50}, {468, 60, 468, 60}, {320, 100, 320, 100},
                {300, 250, 300, 250}, {728, 90, 728, 90}, {-1, -2, -1, -2}, {160, 600, 160, 600}, {50, 320, 300, 250}};
        for (int[] sizes : requestedAndChosen) {
            FyberBannerAdView adapter = new FyberBannerAdView();
            ViewGroup container = (ViewGroup) adapter.requestAd(recorder, activity, "", "sizes", sizes[0], sizes[1],
                    new TargetingParameters(), new HashMap<String, Object>());
            // The container gets its child asynchronously, so the test waits for it before reading
            // the child's layout size.
            TestAds.waitFor(() -> container.getChildCount() == 1);
            assertEquals(sizes[2], container.getChildAt(0).getLayoutParams().width);
            assertEquals(sizes[3], container.getChildAt(0).getLayoutParams().height);
            // Each adapter is destroyed before the next row requests the same placement again.
            adapter.destroy();
        }
    }

    /**
     * Strips the failed prefix from each event so that the lists compare bare ResultCode names.
     */
    private static java.util.List<String> codes(TestAds.Recorder recorder) {
        java.util.List<String> codes = new java.util.ArrayList<>();
        for (String event : recorder.events) {
            codes.add(event.replace("failed ", ""));
        }
        return codes;
    }
}
