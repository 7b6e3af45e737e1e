package com.fyber.fairbid.ads;

import android.app.Activity;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

/**
 * Stand-in for Fyber's FairBid SDK: interstitials, reported to the one interstitial listener. A
 * shown ad is shown, then hidden.
 */
public class Interstitial {
    private static InterstitialListener listener;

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

        // onShow and onHide come in one go here, while FairBid reports onHide only when the user
        // closes the ad.
        @Override
        void play(String placementId) {
            if (listener != null) {
                listener.onShow(placementId, new ImpressionData());
                listener.onHide(placementId);
            }
        }
    };

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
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
