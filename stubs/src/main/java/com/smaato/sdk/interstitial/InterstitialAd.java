package com.smaato.sdk.interstitial;

import android.app.Activity;

import net.briteren.stubs.MainThread;

/**
 * Stand-in for Smaato's SDK: a loaded interstitial. Shown once, it opens, makes its impression and
 * closes.
 */
public class InterstitialAd {
    private final EventListener eventListener;
    private boolean available = true;

    InterstitialAd(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public boolean isAvailableForPresentation() {
        return available;
    }

    /**
     * Ignores the Activity and displays nothing, unlike Smaato's SDK, which presents the ad full
     * screen.
     */
    public void showAd(Activity activity) {
        if (!available) {
            return;
        }
        available = false;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                eventListener.onAdOpened(InterstitialAd.this);
                eventListener.onAdImpression(InterstitialAd.this);
                eventListener.onAdClosed(InterstitialAd.this);
            }
        });
    }
}
