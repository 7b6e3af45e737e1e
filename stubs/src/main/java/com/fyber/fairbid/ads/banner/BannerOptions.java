package com.fyber.fairbid.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Fyber's FairBid SDK: the size of a banner and the container it is placed in.
 */
public class BannerOptions {
    NetworkBannerSize networkSize = SupportedCreativeSizes.ADMOB_BANNER;
    ViewGroup container;

    public BannerOptions withNetworkSize(NetworkBannerSize networkSize) {
        this.networkSize = networkSize;
        return this;
    }

    public BannerOptions placeInContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    /**
     * Used by Banner.show: puts a banner of the chosen size into the container.
     */
    public View place(Context context) {
        View banner = new View(context);
        banner.setBackgroundColor(Color.LTGRAY);
        container.addView(banner, new ViewGroup.LayoutParams(networkSize.width, networkSize.height));
        return banner;
    }
}
