package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

import net.briteren.stubs.MainThread;

/**
 * Stand-in for Huawei's Ads SDK: an interstitial that loads for a non-empty ad id and fails with
 * INVALID_REQUEST for an empty one; shown once, it opens, makes its impression and closes.
 */
public class InterstitialAd {
    private AdListener adListener;
    private String adId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (adId == null || adId.isEmpty()) {
                    adListener.onAdFailed(AdParam.ErrorCode.INVALID_REQUEST);
                } else {
                    loaded = true;
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdOpened();
                adListener.onAdImpression();
                adListener.onAdClosed();
            }
        });
    }
}
