/*
 * Checks the IronSource adapters against a local ad server. A banner load must yield
 * IronSourceBannerLayout, and full-screen shows must record their events in order. Pause, resume
 * and destroy of the host activity must reach the adapter. Each ad format's listener must map
 * IronSource error codes to ResultCodes. A placement that IronSource reports as capped must then
 * fail its load with UNABLE_TO_FILL. The two capping tests replace the shared server with one that
 * serves only their own placements.
 */
package net.briteren.sdk.mediatedviews;

import static net.briteren.sdk.TestAds.entry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;

import net.briteren.sdk.AdView;
import net.briteren.sdk.AdapterTest;
import net.briteren.sdk.InterstitialAdView;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.RewardedAdView;
import net.briteren.sdk.TestAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IronSourceTest extends AdapterTest {

    @Test
    public void bannerLoads() {
        assertTrue(loadBanner("ironsource-banner") instanceof IronSourceBannerLayout);
    }

    @Test
    public void interstitialShows() {
        showInterstitial("ironsource-interstitial");
        assertEquals(Arrays.asList("loaded", "expanded", "collapsed"), recorder.events);
    }

    @Test
    public void rewardedAdRewards() {
        showRewarded("ironsource-rewarded");
        assertEquals(Arrays.asList("loaded", "expanded", "reward 10 coins", "collapsed"), recorder.events);
    }

    @Test
    public void theHostActivitysPauseResumeAndDestroyReachTheAdapter() {
        loadBanner("ironsource-banner");
        // Clearing the log after the banner load leaves only lines written by the lifecycle calls.
        // The list under the IronSource tag must then be exactly onPause, onResume and
        // destroyBanner, in that order.
        ShadowLog.clear();
        activityController.pause().resume().destroy();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IronSource")) {
            messages.add(item.msg);
        }
        assertEquals(Arrays.asList("onPause", "onResume", "destroyBanner"), messages);
    }

    @Test
    public void errorCodesMapToResultCodes() {
        // The first four codes are mapped only by the banner listener. 616 gives INVALID_REQUEST,
        // 604 UNABLE_TO_FILL, 608 NETWORK_ERROR and 612 INTERNAL_ERROR, while the interstitial and
        // rewarded listeners turn all four into INTERNAL_ERROR. 1007, 509, 520 and 508 map alike
        // for all three formats, and 9999 gives INTERNAL_ERROR everywhere.
        int[] codes = {616, 604, 608, 612, 1007, 509, 520, 508, 9999};
        List<String> banner = new ArrayList<>();
        List<String> interstitial = new ArrayList<>();
        List<String> rewarded = new ArrayList<>();
        for (int code : codes) {
            IronSourceError error = new IronSourceError(code, "error " + code);
            // One recorder per code receives the three listeners' failures in call order, so
            // events 0, 1 and 2 come from the banner, interstitial and rewarded listeners.
            TestAds.Recorder r = new TestAds.Recorder();
            new IronSourceBannerListener(r, "p").onBannerAdLoadFailed(error);
            new IronSourceInterstitialListener(r, "p").onInterstitialAdLoadFailed(error);
            new IronSourceRewardedListener(r, "p").onRewardedVideoAdShowFailed(error);
            banner.add(r.events.get(0));
            interstitial.add(r.events.get(1));
            rewarded.add(r.events.get(2));
        }
        assertEquals(names(ResultCode.INVALID_REQUEST, ResultCode.UNABLE_TO_FILL, ResultCode.NETWORK_ERROR,
                ResultCode.INTERNAL_ERROR, ResultCode.INVALID_REQUEST, ResultCode.UNABLE_TO_FILL,
                ResultCode.NETWORK_ERROR, ResultCode.INTERNAL_ERROR, ResultCode.INTERNAL_ERROR), banner);
        List<String> fullscreen = names(ResultCode.INTERNAL_ERROR, ResultCode.INTERNAL_ERROR, ResultCode.INTERNAL_ERROR,
                ResultCode.INTERNAL_ERROR, ResultCode.INVALID_REQUEST, ResultCode.UNABLE_TO_FILL,
                ResultCode.NETWORK_ERROR, ResultCode.INTERNAL_ERROR, ResultCode.INTERNAL_ERROR);
        assertEquals(fullscreen, interstitial);
        assertEquals(fullscreen, rewarded);
    }

    @Test
    public void aCappedPlacementIsNotReadyAndDoesNotLoad() throws IOException {
        String interstitialClass = "net.briteren.sdk.mediatedviews.IronSourceInterstitialAdView";
        // The shared server is stopped and replaced by one that knows only the capped placement,
        // whose single ad entry names the IronSource interstitial adapter class.
        server.stop();
        server = TestAds.startServer(TestAds.placements("capped", "{\"ads\":[" + entry(interstitialClass, "capped") + "]}"));
        // After one successful show, a load of the same placement on a fresh view must end in
        // UNABLE_TO_FILL instead of loading.
        showInterstitial("capped");
        failedLoad(new InterstitialAdView(activity), "capped");
    }

    @Test
    public void aCappedRewardedPlacementFailsThoughAVideoIsAvailable() throws IOException {
        String rewardedClass = "net.briteren.sdk.mediatedviews.IronSourceRewardedAdView";
        server.stop();
        server = TestAds.startServer(TestAds.placements(
                "capped-rewarded", "{\"ads\":[" + entry(rewardedClass, "capped-rewarded") + "]}",
                "uncapped-rewarded", "{\"ads\":[" + entry(rewardedClass, "uncapped-rewarded") + "]}"));
        showRewarded("capped-rewarded");
        // Another placement's load leaves a video available.
        loadRewarded("uncapped-rewarded");
        // The result must be the failure alone. A video being available through the uncapped
        // placement must not let the capped one load.
        assertEquals(Collections.singletonList("failed UNABLE_TO_FILL"),
                failedLoad(new RewardedAdView(activity), "capped-rewarded"));
    }

    /** Loads the placement into the view, with a recorder of its own, until the load fails. */
    private List<String> failedLoad(AdView view, String placementId) {
        TestAds.Recorder again = new TestAds.Recorder();
        view.setAdListener(again);
        view.setPlacementID(placementId);
        view.loadAd();
        // Blocks until the failure arrives. The returned list holds every event this view
        // reported, so callers can check that nothing came before the failure.
        again.await("failed UNABLE_TO_FILL");
        return again.events;
    }

    /**
     * Builds the strings a Recorder holds for failures from each code's string form. For example,
     * UNABLE_TO_FILL gives "failed UNABLE_TO_FILL".
     */
    private static List<String> names(ResultCode... codes) {
        List<String> names = new ArrayList<>();
        for (ResultCode code : codes) {
            names.add("failed " + code);
        }
        return names;
    }
}
