package net.briteren.sdk;

import android.app.Activity;

import net.briteren.adserver.AdServerStub;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/**
 * Base of the adapters' tests: the ad server stand-in with its placement files, an Activity, and
 * an ad loaded and shown through the SDK as an app does it.
 */
public abstract class AdapterTest {
    protected final ActivityController<Activity> activityController = TestAds.activity();
    protected final Activity activity = activityController.get();
    protected final TestAds.Recorder recorder = new TestAds.Recorder();
    protected AdServerStub server;

    @Before
    public void startServer() throws IOException {
        server = TestAds.startServer(TestAds.PLACEMENTS);
    }

    @After
    public void tearDown() {
        if (!activity.isDestroyed()) {
            activityController.destroy();
        }
        server.stop();
    }

    /** Loads the placement's banner and returns the network's view it holds. */
    protected Object loadBanner(String placementId) {
        BannerAdView banner = new BannerAdView(activity);
        banner.setAdListener(recorder);
        banner.setPlacementID(placementId);
        banner.loadAd();
        recorder.await("loaded");
        return banner.getChildAt(0);
    }

    /** Loads the placement's interstitial, waits until it is ready, shows it until it closes. */
    protected void showInterstitial(String placementId) {
        final InterstitialAdView interstitial = new InterstitialAdView(activity);
        interstitial.setAdListener(recorder);
        interstitial.setPlacementID(placementId);
        interstitial.loadAd();
        recorder.await("loaded");
        TestAds.waitFor(interstitial::isReady);
        interstitial.show();
        recorder.await("collapsed");
    }

    /** Loads the placement's rewarded ad and waits until it is ready. */
    protected RewardedAdView loadRewarded(String placementId) {
        final RewardedAdView rewarded = new RewardedAdView(activity);
        rewarded.setAdListener(recorder);
        rewarded.setRewardedAdListener(recorder);
        rewarded.setPlacementID(placementId);
        rewarded.loadAd();
        recorder.await("loaded");
        TestAds.waitFor(rewarded::isReady);
        return rewarded;
    }

    /** Loads the placement's rewarded ad and shows it until it closes. */
    protected RewardedAdView showRewarded(String placementId) {
        RewardedAdView rewarded = loadRewarded(placementId);
        rewarded.show();
        recorder.await("collapsed");
        return rewarded;
    }
}
