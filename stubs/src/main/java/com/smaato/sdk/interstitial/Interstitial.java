package com.smaato.sdk.interstitial;

import net.briteren.stubs.MainThread;

/**
 * Stand-in for Smaato's SDK: loads an interstitial for any non-empty ad space id and fails with
 * INVALID_REQUEST for an empty one.
 */
public class Interstitial {

    public static void loadAd(final String adSpaceId, final EventListener eventListener) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (adSpaceId == null || adSpaceId.isEmpty()) {
                    eventListener.onAdFailedToLoad(new InterstitialRequestError(InterstitialError.INVALID_REQUEST));
                } else {
                    eventListener.onAdLoaded(new InterstitialAd(eventListener));
                }
            }
        });
    }
}
