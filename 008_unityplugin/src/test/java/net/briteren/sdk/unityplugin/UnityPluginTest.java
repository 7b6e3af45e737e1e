/*
 * Drives the banner, interstitial and rewarded Unity plugins and UnityPluginUtils as Unity would.
 * It checks what reaches Unity by reading messages logged under the Unity tag, each prefixed with
 * the bridge name. Foreground events are awaited through those log lines. A reward instead goes to
 * a UnityBackgroundEventListener that collects it in backgroundEvents. setUpUnity runs before each
 * test, so the plugins find the test activity through UnityPlayer.currentActivity and the log
 * starts empty.
 */
package net.briteren.sdk.unityplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import net.briteren.sdk.AdapterTest;
import net.briteren.sdk.BannerAdView;
import net.briteren.sdk.ClickThroughAction;
import net.briteren.sdk.TestAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPluginTest extends AdapterTest {
    private static final String BRIDGE = "AdmixerSDKToUnityBridge.";

    private final List<String> backgroundEvents = new ArrayList<>();
    private final UnityBackgroundEventListener backgroundListener = new UnityBackgroundEventListener() {
        @Override
        public void onEvent(String eventName, String eventData) {
            // Each entry is the event name, a space, then its data, for example OnUserEarnedReward
            // followed by the reward's JSON.
            backgroundEvents.add(eventName + " " + eventData);
        }
    };

    @Before
    public void setUpUnity() {
        UnityPlayer.currentActivity = activity;
        ShadowLog.clear();
    }

    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void awaitUnity(String message) {
        // Polls the Unity log until this exact bridge call, arguments included, appears. The
        // message must therefore carry its parentheses and JSON, as in OnInterstitialAdLoaded().
        TestAds.waitFor(() -> unityMessages().contains(BRIDGE + message));
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void bannerLoadsInAFullScreenContainerWithItsGravity() {
        BannerAdViewUnityPlugin plugin = new BannerAdViewUnityPlugin();
        plugin.setPlacementId("smaato-banner");
        plugin.setAdSizes("[[320,50],[300,250]]");
        plugin.setBannerPosition("TOP");
        plugin.loadAd();
        awaitUnity("OnBannerAdLoaded({\"placement_id\":\"smaato-banner\"})");
        // The two sizes in the JSON array become one size parameter, 320x50,300x250, and exactly
        // one request reaches the server.
        assertEquals(Collections.singletonList("/ads?id=smaato-banner&size=320x50,300x250"), server.getRequests());

        // The plugin's container is expected to be the last child added to the content view. It
        // fills the screen, and the banner inside it is placed by its TOP gravity.
        FrameLayout container = (FrameLayout) content().getChildAt(content().getChildCount() - 1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        BannerAdView banner = (BannerAdView) container.getChildAt(0);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());

        // Destroying the ad must remove exactly one child from the content view, the container,
        // which is left with no parent.
        int children = content().getChildCount();
        plugin.destroyAd();
        assertEquals(children - 1, content().getChildCount());
        assertEquals(null, container.getParent());
    }

    @Test
    public void aFailedBannerLoadSendsTheResultCodesName() {
        BannerAdViewUnityPlugin plugin = new BannerAdViewUnityPlugin();
        plugin.setPlacementId("no-such-placement");
        plugin.loadAd();
        // An unknown placement fails with UNABLE_TO_FILL, which reaches Unity by the ResultCode's
        // name in the error field next to the placement id.
        awaitUnity("OnBannerAdFailedToLoad({\"placement_id\":\"no-such-placement\",\"error\":\"UNABLE_TO_FILL\"})");
    }

    @Test
    public void interstitialLoadsIsReadyAndShows() {
        InterstitialAdViewUnityPlugin plugin = new InterstitialAdViewUnityPlugin();
        plugin.setPlacementId("applovin-interstitial");
        plugin.loadAd();
        awaitUnity("OnInterstitialAdLoaded()");
        assertTrue(plugin.isReady());
        plugin.showAd();
        // isReady turns false as soon as showAd is called, with no event awaited in between.
        assertFalse(plugin.isReady());
    }

    @Test
    public void rewardedAdsRewardReachesTheBackgroundListener() {
        RewardedAdViewUnityPlugin plugin = new RewardedAdViewUnityPlugin();
        plugin.setBackgroundEventListener(backgroundListener);
        plugin.setPlacementId("applovin-rewarded");
        plugin.loadAd();
        awaitUnity("OnRewardedAdLoaded()");
        assertTrue(plugin.isReady());
        plugin.showAd();
        // The reward does not pass through the Unity log but through the background listener, so
        // the wait ends on that listener's first event.
        TestAds.waitFor(() -> !backgroundEvents.isEmpty());
        assertEquals(Collections.singletonList("OnUserEarnedReward {\"amount\":10,\"type\":\"coins\"}"), backgroundEvents);
    }

    @Test
    public void chartboostStartsWithTheAppIdAndSignature() {
        UnityPluginUtils.initializeChartboost("app-id", "app-signature");
        assertEquals("started with app id app-id and signature app-signature",
                ShadowLog.getLogsForTag("Chartboost").get(0).msg);
    }

    @Test
    public void clickThroughActionsByName() {
        assertEquals(ClickThroughAction.OPEN_SDK_BROWSER, UnityPluginUtils.getClickThroughAction("OPEN_SDK_BROWSER"));
        assertEquals(ClickThroughAction.OPEN_DEVICE_BROWSER, UnityPluginUtils.getClickThroughAction("OPEN_DEVICE_BROWSER"));
        assertEquals(ClickThroughAction.RETURN_URL, UnityPluginUtils.getClickThroughAction("RETURN_URL"));
        // Any name that is not one of the three actions falls back to OPEN_SDK_BROWSER.
        assertEquals(ClickThroughAction.OPEN_SDK_BROWSER, UnityPluginUtils.getClickThroughAction("ELSEWHERE"));
    }
}
