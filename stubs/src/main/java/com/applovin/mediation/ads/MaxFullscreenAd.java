package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import net.briteren.stubs.MainThread;

/**
 * Part of the AppLovin stand-in: what interstitial and rewarded ads share. A load succeeds for a
 * non-empty ad unit id and fails with INVALID_AD_UNIT_ID for an empty one; a shown ad is
 * displayed, then hidden, and must load again: until then a show fails to display with
 * NOT_READY.
 */
abstract class MaxFullscreenAd {
    /** This stand-in's code for showing an ad that is not loaded. */
    static final int NOT_READY = -24;

    final String adUnitId;
    MaxAdListener listener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.INVALID_AD_UNIT_ID));
                } else {
                    ready = true;
                    listener.onAdLoaded(new MaxAd());
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        final boolean wasReady = ready;
        ready = false;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                MaxAd ad = new MaxAd();
                if (!wasReady) {
                    listener.onAdDisplayFailed(ad, new MaxError(NOT_READY));
                    return;
                }
                listener.onAdDisplayed(ad);
                shown(ad);
                listener.onAdHidden(ad);
            }
        });
    }

    /**
     * Between display and hiding: a rewarded ad rewards here.
     */
    void shown(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
