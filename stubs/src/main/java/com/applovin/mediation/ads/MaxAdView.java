/*
 * In this stub a load makes no request and ignores the format argument, unlike AppLovin's
 * MaxAdView, which loads the given format from the network.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import net.briteren.stubs.MainThread;

/**
 * Stand-in for AppLovin's SDK: a MAX banner or MREC. A load succeeds for a non-empty ad unit id
 * and fails with INVALID_AD_UNIT_ID for an empty one.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        this(adUnitId, MaxAdFormat.BANNER, activity);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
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
                    setBackgroundColor(Color.LTGRAY);
                    MaxAd ad = new MaxAd();
                    listener.onAdLoaded(ad);
                    listener.onAdDisplayed(ad);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
