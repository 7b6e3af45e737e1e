package com.smaato.sdk.rewarded;

import net.briteren.stubs.MainThread;

/**
 * Stand-in for Smaato's SDK: a loaded rewarded ad. Shown once, it starts, rewards (Smaato's
 * reward carries no type or amount) and closes.
 */
public class RewardedInterstitialAd {
    private final EventListener eventListener;
    private boolean available = true;

    RewardedInterstitialAd(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public boolean isAvailableForPresentation() {
        return available;
    }

    public void showAd() {
        if (!available) {
            return;
        }
        available = false;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                eventListener.onAdStarted(RewardedInterstitialAd.this);
                eventListener.onAdReward(RewardedInterstitialAd.this);
                eventListener.onAdClosed(RewardedInterstitialAd.this);
            }
        });
    }
}
