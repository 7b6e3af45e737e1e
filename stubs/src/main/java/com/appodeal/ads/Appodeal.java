package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

import net.briteren.stubs.MainThread;

/**
 * Stand-in for Appodeal's SDK: one interstitial, one rewarded video and one banner view for the
 * app, with no ad unit ids. cache loads the ad type; show shows it: a rewarded video then finishes
 * with REWARD_AMOUNT of REWARD_NAME and closes.
 */
public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;
    public static final String REWARD_NAME = "coins";
    public static final double REWARD_AMOUNT = 10;
    private static final String TAG = "Appodeal";

    private static BannerView bannerView;
    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static int loaded;

    public static BannerView getBannerView(Activity activity) {
        if (bannerView == null) {
            bannerView = new BannerView(activity);
        }
        return bannerView;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void cache(Activity activity, final int adTypes) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                loaded |= adTypes;
                if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
                    interstitialCallbacks.onInterstitialLoaded(false);
                }
                if ((adTypes & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
                    rewardedVideoCallbacks.onRewardedVideoLoaded(false);
                }
            }
        });
    }

    public static boolean isLoaded(int adTypes) {
        return (loaded & adTypes) == adTypes;
    }

    public static void show(final Activity activity, final int adTypes) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (adTypes == BANNER_VIEW) {
                    getBannerView(activity).showBanner();
                    if (bannerCallbacks != null) {
                        bannerCallbacks.onBannerLoaded(50, false);
                        bannerCallbacks.onBannerShown();
                    }
                } else if (adTypes == INTERSTITIAL && isLoaded(INTERSTITIAL)) {
                    loaded &= ~INTERSTITIAL;
                    // Shown and closed come in one go here, while Appodeal's SDK reports the close
                    // only when the user dismisses the ad.
                    if (interstitialCallbacks != null) {
                        interstitialCallbacks.onInterstitialShown();
                        interstitialCallbacks.onInterstitialClosed();
                    }
                } else if (adTypes == REWARDED_VIDEO && isLoaded(REWARDED_VIDEO)) {
                    loaded &= ~REWARDED_VIDEO;
                    if (rewardedVideoCallbacks != null) {
                        rewardedVideoCallbacks.onRewardedVideoShown();
                        // The reward here is always REWARD_AMOUNT of REWARD_NAME, while Appodeal's
                        // SDK reports the reward set up for the app.
                        rewardedVideoCallbacks.onRewardedVideoFinished(REWARD_AMOUNT, REWARD_NAME);
                        rewardedVideoCallbacks.onRewardedVideoClosed(true);
                    }
                }
            }
        });
    }

    public static void onResume(Activity activity, int adTypes) {
        Log.i(TAG, "onResume " + adTypes);
    }
}
