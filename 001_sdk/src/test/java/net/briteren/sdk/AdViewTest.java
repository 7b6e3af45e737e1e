/*
 * Robolectric tests of the ad views, driven end to end through the test ad server. Each test
 * builds a view, loads a placement, waits on the shared Recorder for a listener event, and then
 * checks the recorded events and the request paths the server saw. Placement files come from
 * TestAds.PLACEMENTS unless a test writes its own folder; in that case banner restarts the server
 * on that folder before the view exists.
 */
package net.briteren.sdk;

import static net.briteren.sdk.TestAds.entry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.smaato.sdk.banner.widget.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest extends AdapterTest {
    private static final String SMAATO_BANNER = "net.briteren.sdk.mediatedviews.SmaatoBannerAdView";

    /**
     * Swaps AdapterTest's server for one that serves the given folder, but only when the folder is
     * not the PLACEMENTS constant itself; an identity check is enough because callers pass that
     * constant. Starting a new server also repoints SDKSettings, so the banner has to be built
     * after this step.
     */
    private BannerAdView banner(File placements, String placementId) throws IOException {
        if (placements != TestAds.PLACEMENTS) {
            server.stop();
            server = TestAds.startServer(placements);
        }
        BannerAdView banner = new BannerAdView(activity);
        banner.setAdListener(recorder);
        banner.setPlacementID(placementId);
        return banner;
    }

    @Test
    public void bannerLoadsAndHoldsTheNetworksView() throws IOException {
        BannerAdView banner = banner(TestAds.PLACEMENTS, "smaato-banner");
        // Both sizes go out in order, joined with a comma in one size parameter: 320x50,300x250 in
        // the request checked below.
        banner.setAdSizes(new java.util.ArrayList<>(Arrays.asList(new AdSize(320, 50), new AdSize(300, 250))));
        banner.loadAd();
        recorder.await("loaded");
        // The network's loaded view becomes the banner's only child.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof BannerView);
        assertEquals(Collections.singletonList("/ads?id=smaato-banner&size=320x50,300x250"), server.getRequests());
    }

    @Test
    public void interstitialLoadsIsReadyAndShows() {
        InterstitialAdView interstitial = new InterstitialAdView(activity);
        interstitial.setAdListener(recorder);
        interstitial.setPlacementID("smaato-interstitial");
        // isReady is false before loadAd because nothing has loaded yet.
        assertEquals(false, interstitial.isReady());
        interstitial.loadAd();
        recorder.await("loaded");
        assertTrue(interstitial.isReady());
        interstitial.show();
        recorder.await("collapsed");
        assertEquals(Arrays.asList("loaded", "expanded", "collapsed"), recorder.events);
    }

    @Test
    public void rewardedAdShowsAndItsRewardReachesTheRewardedListener() {
        showRewarded("smaato-rewarded");
        // This rewarded ad reports amount 0 and a null type, which the Recorder writes as reward 0
        // null; the reward arrives between expanded and collapsed.
        assertEquals(Arrays.asList("loaded", "expanded", "reward 0 null", "collapsed"), recorder.events);
    }

    @Test
    public void emptyPlacementIdFailsWithoutAskingTheServer() throws IOException {
        BannerAdView banner = banner(TestAds.PLACEMENTS, "");
        banner.loadAd();
        // The failure is recorded without any await, so it is reported synchronously. The server's
        // request list ends up holding only the second load, so the empty id never reached the
        // server.
        assertEquals(Collections.singletonList("failed INVALID_REQUEST"), recorder.events);
        banner.setPlacementID("smaato-banner");
        banner.loadAd();
        recorder.await("loaded");
        assertEquals(Collections.singletonList("/ads?id=smaato-banner"), server.getRequests());
    }

    @Test
    public void serverFailures() throws IOException {
        BannerAdView banner = banner(TestAds.PLACEMENTS, "no-such-placement");
        banner.loadAd();
        // The same banner first gets UNABLE_TO_FILL for a placement the server does not know, then
        // NETWORK_ERROR once the server is stopped.
        recorder.await("failed UNABLE_TO_FILL");

        server.stop();
        banner.loadAd();
        recorder.await("failed NETWORK_ERROR");
    }

    @Test
    public void whenTheFirstEntryFailsTheSecondLoads() throws IOException {
        // The first entry has an empty id and fails, and the banner moves on to the second entry
        // with id space. The listener hears a single loaded event and no failure.
        BannerAdView banner = banner(TestAds.placements("p",
                "{\"ads\":[" + entry(SMAATO_BANNER, "") + "," + entry(SMAATO_BANNER, "space") + "]}"), "p");
        banner.loadAd();
        recorder.await("loaded");
        assertEquals(Collections.singletonList("loaded"), recorder.events);
        assertTrue(banner.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void whenAllEntriesFailTheLastCodeIsReported() throws IOException {
        // All three entries fail: the first has an empty id, the second names a class that does
        // not exist, and the third names a class that is not an adapter. Only one failure reaches
        // the listener, and it carries INTERNAL_ERROR.
        BannerAdView banner = banner(TestAds.placements("p",
                "{\"ads\":[" + entry(SMAATO_BANNER, "") + "," + entry("net.briteren.NoSuchAdapter", "x") + ","
                        + entry("java.lang.String", "x") + "]}"), "p");
        banner.loadAd();
        recorder.await("failed INTERNAL_ERROR");
        assertEquals(Collections.singletonList("failed INTERNAL_ERROR"), recorder.events);
    }

    @Test
    public void autoRefreshLoadsAgainAfterTheInterval() throws IOException {
        BannerAdView banner = banner(TestAds.PLACEMENTS, "smaato-banner");
        banner.setAutoRefresh(true);
        banner.loadAd();
        recorder.await("loaded");
        assertEquals(1, server.getRequests().size());
        // Advancing the main looper by the refresh interval fires the scheduled reload. The wait
        // that follows is still needed because the server answers on another thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BannerAdView.AUTO_REFRESH_INTERVAL_MS));
        TestAds.waitFor(() -> recorder.events.size() == 2);
        assertEquals(Arrays.asList("loaded", "loaded"), recorder.events);
        assertEquals(2, server.getRequests().size());
    }
}
