package com.fyber.fairbid.ads.banner;

/**
 * Stand-in for Fyber's FairBid SDK: a banner size; -1 and -2 stand for full width and smart height.
 */
public class NetworkBannerSize {
    final int width;
    final int height;

    NetworkBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
