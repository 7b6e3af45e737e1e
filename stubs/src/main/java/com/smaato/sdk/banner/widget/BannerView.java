package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.BannerAdSize;

import net.briteren.stubs.MainThread;

/**
 * Stand-in for Smaato's SDK: a banner that loads for any non-empty ad space id, taking the chosen
 * size, and fails with INVALID_REQUEST for an empty one.
 */
public class BannerView extends FrameLayout {

    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }

    private EventListener eventListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Fetches nothing, unlike Smaato's SDK, which requests and renders a creative: this stub only
     * sizes an empty grey view and reports the load and the impression together.
     */
    public void loadAd(final String adSpaceId, final BannerAdSize bannerAdSize) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener == null) {
                    return;
                }
                if (adSpaceId == null || adSpaceId.isEmpty()) {
                    eventListener.onAdFailedToLoad(BannerView.this, BannerError.INVALID_REQUEST);
                    return;
                }
                setMinimumWidth(bannerAdSize.width);
                setMinimumHeight(bannerAdSize.height);
                setBackgroundColor(Color.LTGRAY);
                eventListener.onAdLoaded(BannerView.this);
                eventListener.onAdImpression(BannerView.this);
            }
        });
    }

    public void destroy() {
        eventListener = null;
        removeAllViews();
    }
}
