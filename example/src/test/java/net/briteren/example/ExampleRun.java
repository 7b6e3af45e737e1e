package net.briteren.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import net.briteren.adserver.AdServerStub;
import net.briteren.sdk.NativeAdEventListener;
import net.briteren.sdk.NativeAdRequest;
import net.briteren.sdk.NativeAdRequestListener;
import net.briteren.sdk.NativeAdResponse;
import net.briteren.sdk.NativeAdView;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.TestAds;
import net.briteren.sdk.unityapplovin.UnityAppLovinInitializer;
import net.briteren.sdk.unityplugin.BannerAdViewUnityPlugin;
import net.briteren.sdk.unityplugin.InterstitialAdViewUnityPlugin;
import net.briteren.sdk.unityplugin.RewardedAdViewUnityPlugin;
import net.briteren.sdk.unityplugin.UnityBackgroundEventListener;
import net.briteren.sdk.unityplugin.UnityPluginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;

/**
 * The start: plays the hosts' part under Robolectric. It starts the ad server stand-in, opens an
 * Activity, drives the Unity plugins as Unity's C# does, and loads and binds a native ad as an app
 * does. Placements come from -Dbanner, -Dinterstitial, -Drewarded and -Dnative.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    private static void print(String line) {
        System.out.println("Example: " + line);
    }

    /**
     * Scans the whole Unity log on each call and matches "." + method + "(" anywhere in a message.
     * So OnBannerAdLoaded matches that call with any arguments, but OnBannerAdLoadedX would not
     * match.
     */
    private static boolean unityGot(String method) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.contains("." + method + "(")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Advances main-looper time by 100 ms and runs the tasks that fall due in that window.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void run() throws IOException {
        AdServerStub server = TestAds.startServer(TestAds.PLACEMENTS);
        print("ad server stand-in at " + server.getUrl());
        Activity activity = TestAds.activity().get();
        UnityPlayer.currentActivity = activity;
        UnityBackgroundEventListener background = new UnityBackgroundEventListener() {
            @Override
            public void onEvent(String eventName, String eventData) {
                print("Unity background event " + eventName + " " + eventData);
            }
        };

        BannerAdViewUnityPlugin banner = new BannerAdViewUnityPlugin();
        // Each placement comes from a system property; when it is unset, the default placement
        // given here is used.
        banner.setPlacementId(System.getProperty("banner", "smaato-banner"));
        banner.setAdSizes("[[320,50],[300,250]]");
        banner.setBannerPosition("BOTTOM");
        banner.loadAd();
        TestAds.waitFor(() -> unityGot("OnBannerAdLoaded") || unityGot("OnBannerAdFailedToLoad"));

        InterstitialAdViewUnityPlugin interstitial = new InterstitialAdViewUnityPlugin();
        interstitial.setPlacementId(System.getProperty("interstitial", "applovin-interstitial"));
        interstitial.loadAd();
        TestAds.waitFor(() -> unityGot("OnInterstitialAdLoaded") || unityGot("OnInterstitialAdFailedToLoad"));
        // The wait ends on the Unity message alone. Settling runs work still queued after it, so
        // isReady is read only once that has finished.
        settle();
        print("interstitial isReady " + interstitial.isReady());
        if (interstitial.isReady()) {
            interstitial.showAd();
            settle();
            print("interstitial shown, isReady " + interstitial.isReady());
        }

        RewardedAdViewUnityPlugin rewarded = new RewardedAdViewUnityPlugin();
        rewarded.setBackgroundEventListener(background);
        rewarded.setPlacementId(System.getProperty("rewarded", "ironsource-rewarded"));
        rewarded.loadAd();
        TestAds.waitFor(() -> unityGot("OnRewardedAdLoaded") || unityGot("OnRewardedAdFailedToLoad"));
        settle();
        print("rewarded isReady " + rewarded.isReady());
        if (rewarded.isReady()) {
            rewarded.showAd();
            settle();
        }

        UnityAppLovinInitializer.initialize();
        TestAds.waitFor(() -> unityGot("OnAppLovinInitialized"));
        UnityPluginUtils.initializeChartboost("example-app-id", "example-app-signature");
        // Prints the first Chartboost log line; get(0) throws IndexOutOfBoundsException if
        // initializeChartboost logged nothing.
        print("Chartboost " + ShadowLog.getLogsForTag("Chartboost").get(0).msg);

        loadNativeAd(activity);
        server.stop();
    }

    private static void loadNativeAd(Activity activity) {
        final NativeAdView view = TestAds.nativeAdView(activity);
        activity.setContentView(view);

        // A one-element array lets both anonymous callbacks flag completion, since they can only
        // capture effectively final variables. Success and failure both set it, so the wait below
        // ends either way.
        final boolean[] done = {false};
        final NativeAdEventListener events = new NativeAdEventListener() {
            @Override
            public void onAdWasClicked() {
                print("native ad clicked");
            }

            @Override
            public void onAdWillLeaveApplication() {
                print("native ad leaves the app");
            }
        };
        NativeAdRequest request = new NativeAdRequest(activity, System.getProperty("native", "smaato-native"));
        request.setListener(new NativeAdRequestListener() {
            @Override
            public void onAdLoaded(NativeAdResponse response) {
                print("native ad loaded: " + response.getTitle() + " / " + response.getCallToAction());
                response.registerViews(view, events);
                done[0] = true;
            }

            @Override
            public void onAdFailed(ResultCode errorCode) {
                print("native ad failed: " + errorCode);
                done[0] = true;
            }
        });
        request.loadAd();
        TestAds.waitFor(() -> done[0]);
        // Gives posted work a full second of main-looper time before the icon view is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first clickable view is clicked only when the icon view has children, so the click
        // is reported through the events listener only for a bound ad.
        if (view.getIconView().getChildCount() > 0) {
            print("native ad bound to its NativeAdView: icon and image placed");
            view.getClickableViews().get(0).performClick();
        }
        settle();
        // This sleep uses wall-clock time, not looper time. An interrupt during it is restored on
        // the thread, not rethrown.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
