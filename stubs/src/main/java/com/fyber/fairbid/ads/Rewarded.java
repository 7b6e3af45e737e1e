package com.fyber.fairbid.ads;

import android.app.Activity;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

/**
 * Stand-in for Fyber's FairBid SDK: rewarded ads, reported to the one rewarded listener. A shown
 * ad is shown, completed with the user rewarded, then hidden.
 */
public class Rewarded {
    private static RewardedListener listener;

    private static final FullscreenAds ads = new FullscreenAds() {
        @Override
        void requestStarted(String placementId) {
            if (listener != null) {
                listener.onRequestStart(placementId);
            }
        }

        @Override
        void availabilityChanged(String placementId, boolean available) {
            if (listener != null && available) {
                listener.onAvailable(placementId);
            } else if (listener != null) {
                listener.onUnavailable(placementId);
            }
        }

        // Here the user is always rewarded and the ad hidden at once; FairBid reports userRewarded
        // by how the ad played and hides it when the user closes it.
        @Override
        void play(String placementId) {
            if (listener != null) {
                listener.onShow(placementId, new ImpressionData());
                listener.onCompletion(placementId, true);
                listener.onHide(placementId);
            }
        }
    };

    public static void setRewardedListener(RewardedListener rewardedListener) {
        listener = rewardedListener;
    }

    public static void request(String placementId) {
        ads.request(placementId);
    }

    public static boolean isAvailable(String placementId) {
        return ads.isAvailable(placementId);
    }

    public static void show(String placementId, Activity activity) {
        ads.show(placementId, activity);
    }

    public static void stopRequesting(String placementId) {
        ads.stopRequesting(placementId);
    }
}
