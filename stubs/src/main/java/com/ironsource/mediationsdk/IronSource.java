package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import net.briteren.stubs.MainThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ironSource's SDK. Banners load into their layout. An interstitial loads on
 * loadInterstitial; rewarded videos load once a listener is set. A shown ad is used up, and a
 * placement is capped after SHOWS_PER_PLACEMENT shows in a session. A rewarded video rewards
 * REWARD_AMOUNT of REWARD_NAME. Pause, resume and a banner's destroy are logged.
 */
public class IronSource {
    /**
     * Capping here is a fixed count of shows per placement name for the session, while
     * ironSource's SDK caps each placement as set up for the app.
     */
    public static final int SHOWS_PER_PLACEMENT = 1;
    public static final String REWARD_NAME = "coins";
    public static final int REWARD_AMOUNT = 10;
    static final String DEFAULT_PLACEMENT = "DefaultPlacement";
    private static final String TAG = "IronSource";

    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static final Map<String, Integer> shows = new HashMap<>();

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        loadBanner(banner, DEFAULT_PLACEMENT);
    }

    /**
     * placementName is ignored here, while ironSource's SDK loads the banner for that placement.
     */
    public static void loadBanner(final IronSourceBannerLayout banner, String placementName) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (banner.listener != null) {
                    banner.setMinimumWidth(banner.size.width);
                    banner.setMinimumHeight(banner.size.height);
                    banner.setBackgroundColor(Color.LTGRAY);
                    banner.listener.onBannerAdLoaded();
                }
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        Log.i(TAG, "destroyBanner");
        banner.listener = null;
        banner.removeAllViews();
    }

    /**
     * Pause and resume only log here, while ironSource's SDK uses these lifecycle calls to pause
     * and resume its ads.
     */
    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = true;
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdReady();
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static boolean isInterstitialPlacementCapped(String placementName) {
        return isCapped(placementName);
    }

    public static void showInterstitial() {
        showInterstitial(DEFAULT_PLACEMENT);
    }

    public static void showInterstitial(String placementName) {
        if (!interstitialReady) {
            return;
        }
        interstitialReady = false;
        shown(placementName);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdOpened();
                    interstitialListener.onInterstitialAdShowSucceeded();
                    interstitialListener.onInterstitialAdClosed();
                }
            }
        });
    }

    /**
     * Rewarded videos become available on the next main-thread turn once a listener is set, with
     * no initialization or network load, unlike ironSource's SDK.
     */
    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                rewardedVideoAvailable = true;
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
                }
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static boolean isRewardedVideoPlacementCapped(String placementName) {
        return isCapped(placementName);
    }

    public static void showRewardedVideo() {
        showRewardedVideo(DEFAULT_PLACEMENT);
    }

    public static void showRewardedVideo(String placementName) {
        if (!rewardedVideoAvailable) {
            return;
        }
        rewardedVideoAvailable = false;
        shown(placementName);
        // Opened through closed are reported in one go, without the user watching or closing the
        // ad as in ironSource's SDK.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAdOpened();
                    rewardedVideoListener.onRewardedVideoAdStarted();
                    rewardedVideoListener.onRewardedVideoAdEnded();
                    rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(REWARD_NAME, REWARD_AMOUNT));
                    rewardedVideoListener.onRewardedVideoAdClosed();
                    rewardedVideoListener.onRewardedVideoAvailabilityChanged(false);
                }
            }
        });
    }

    private static void shown(String placementName) {
        Integer count = shows.get(placementName);
        shows.put(placementName, count == null ? 1 : count + 1);
    }

    private static boolean isCapped(String placementName) {
        Integer count = shows.get(placementName);
        return count != null && count >= SHOWS_PER_PLACEMENT;
    }
}
