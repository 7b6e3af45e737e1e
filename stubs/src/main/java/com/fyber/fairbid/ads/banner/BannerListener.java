package com.fyber.fairbid.ads.banner;

import com.fyber.fairbid.ads.ImpressionData;

/**
 * Stand-in for Fyber's FairBid SDK: banner events, for every placement.
 */
public interface BannerListener {
    void onError(String placementId, BannerError bannerError);

    void onLoad(String placementId);

    void onShow(String placementId, ImpressionData impressionData);

    void onClick(String placementId);

    void onRequestStart(String placementId);
}
