package com.smaato.sdk.rewarded;

import net.briteren.stubs.MainThread;

/**
 * Stand-in for Smaato's SDK: loads a rewarded ad for any non-empty ad space id and fails with
 * INVALID_REQUEST for an empty one.
 */
public class RewardedInterstitial {

    public static void loadAd(final String adSpaceId, final EventListener eventListener) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (adSpaceId == null || adSpaceId.isEmpty()) {
                    eventListener.onAdFailedToLoad(new RewardedRequestError(RewardedError.INVALID_REQUEST));
                } else {
                    eventListener.onAdLoaded(new RewardedInterstitialAd(eventListener));
                }
            }
        });
    }
}
