package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

import net.briteren.stubs.MainThread;

/**
 * Stand-in for Huawei's Ads SDK: a banner that loads for a non-empty ad id and fails with
 * INVALID_REQUEST for an empty one.
 */
public class BannerView extends FrameLayout {
    private AdListener adListener;
    private String adId;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * The size is ignored here, so the banner takes none of its dimensions, unlike Huawei's
     * BannerView.
     */
    public void setBannerAdSize(BannerAdSize bannerAdSize) {
    }

    public void loadAd(AdParam adParam) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (adId == null || adId.isEmpty()) {
                    adListener.onAdFailed(AdParam.ErrorCode.INVALID_REQUEST);
                    return;
                }
                setBackgroundColor(Color.LTGRAY);
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}
