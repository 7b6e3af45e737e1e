package com.fyber.fairbid.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fyber.fairbid.ads.banner.BannerError;
import com.fyber.fairbid.ads.banner.BannerListener;
import com.fyber.fairbid.ads.banner.BannerOptions;

import net.briteren.stubs.MainThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Fyber's FairBid SDK: shows a banner for a non-empty placement id in the options'
 * container and reports it to the one banner listener; an empty id is a CONFIGURATION_ERROR.
 */
public class Banner {
    private static BannerListener listener;
    private static final Map<String, View> shown = new HashMap<>();

    public static void setBannerListener(BannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void show(final String placementId, final BannerOptions options, final Activity activity) {
        // The banner is placed on the next main-thread turn with no network request, so onLoad and
        // onShow follow onRequestStart at once; FairBid fetches a banner first.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRequestStart(placementId);
                }
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) {
                        listener.onError(placementId, new BannerError(RequestFailure.CONFIGURATION_ERROR));
                    }
                    return;
                }
                shown.put(placementId, options.place(activity));
                if (listener != null) {
                    listener.onLoad(placementId);
                    listener.onShow(placementId, new ImpressionData());
                }
            }
        });
    }

    public static void destroy(String placementId) {
        View banner = shown.remove(placementId);
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
