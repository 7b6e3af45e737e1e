package net.briteren.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import net.briteren.adserver.AdServerStub;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helpers shared by every part's tests: the ad server stand-in, an Activity, waiting for the
 * main looper, and recorders of what the SDK reports.
 */
public class TestAds {
    /** The stand-in's placement files, seen from a module's folder. */
    public static final File PLACEMENTS = new File("../stubs/placements");

    /** Starts the ad server stand-in on a free loopback port and points the SDK at it. */
    public static AdServerStub startServer(File folder) throws IOException {
        AdServerStub server = new AdServerStub(0, folder);
        SDKSettings.setAdServerUrl(server.getUrl());
        return server;
    }

    /** A folder of placement files, given as name and JSON pairs. */
    public static File placements(String... nameAndJson) throws IOException {
        File folder = Files.createTempDirectory("placements").toFile();
        folder.deleteOnExit();
        for (int i = 0; i < nameAndJson.length; i += 2) {
            File file = new File(folder, nameAndJson[i] + ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), nameAndJson[i + 1].getBytes("UTF-8"));
        }
        return folder;
    }

    /** One ad server entry. */
    public static String entry(String className, String id) {
        return "{\"class\":\"" + className + "\",\"param\":\"\",\"id\":\"" + id + "\",\"width\":320,\"height\":50}";
    }

    /** A NativeAdView as an app fills it: icon and media containers, and a button to click. */
    public static NativeAdView nativeAdView(Activity activity) {
        NativeAdView view = new NativeAdView(activity);
        FrameLayout icon = new FrameLayout(activity);
        FrameLayout media = new FrameLayout(activity);
        Button cta = new Button(activity);
        view.addView(icon);
        view.addView(media);
        view.addView(cta);
        view.setIconView(icon);
        view.setMediaView(media);
        view.setClickableViews(Collections.<View>singletonList(cta));
        return view;
    }

    public static ActivityController<Activity> activity() {
        return Robolectric.buildActivity(Activity.class).setup();
    }

    /** Runs the main looper until the condition holds; the ad server answers on another thread. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Records, as lines, what reaches an app's listeners or an adapter's controller. */
    public static class Recorder implements AdListener, RewardedAdListener, NativeAdRequestListener,
            MediatedBannerAdViewController, MediatedInterstitialAdViewController,
            MediatedRewardedAdViewController, MediatedNativeAdController {
        public final List<String> events = new ArrayList<>();
        public NativeAdResponse response;

        public boolean has(String event) {
            return events.contains(event);
        }

        /** Waits for the event. */
        public void await(String event) {
            waitFor(() -> has(event));
        }

        @Override
        public void onAdLoaded(AdView adView) {
            events.add("loaded");
            // An app may show a full-screen ad as soon as it hears it loaded.
            if (adView instanceof InterstitialAdView && !((InterstitialAdView) adView).isReady()
                    || adView instanceof RewardedAdView && !((RewardedAdView) adView).isReady()) {
                events.add("not ready");
            }
        }

        @Override
        public void onAdRequestFailed(AdView adView, ResultCode errorCode) {
            events.add("failed " + errorCode);
        }

        @Override
        public void onAdExpanded(AdView adView) {
            events.add("expanded");
        }

        @Override
        public void onAdCollapsed(AdView adView) {
            events.add("collapsed");
        }

        @Override
        public void onAdClicked(AdView adView) {
            events.add("clicked");
        }

        @Override
        public void onAdClicked(AdView adView, String clickUrl) {
            events.add("clicked " + clickUrl);
        }

        @Override
        public void onRewardedAdFailedToShow(RewardedErrorCode errorCode) {
            events.add("failed to show " + errorCode);
        }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            events.add("reward " + rewardItem.getAmount() + " " + rewardItem.getType());
        }

        @Override
        public void onAdLoaded(NativeAdResponse response) {
            this.response = response;
            events.add("loaded");
        }

        @Override
        public void onAdFailed(ResultCode errorCode) {
            events.add("failed " + errorCode);
        }

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdExpanded() {
            events.add("expanded");
        }

        @Override
        public void onAdCollapsed() {
            events.add("collapsed");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onUserEarnerReward(RewardItem rewardItem) {
            onUserEarnedReward(rewardItem);
        }

        @Override
        public void onAdImpression() {
            events.add("impression");
        }

        @Override
        public void onAdConfirmationView() {
            events.add("view");
        }
    }
}
