package com.fyber.fairbid.ads.banner;

/**
 * Stand-in for Fyber's FairBid SDK: the banner sizes the adapter chooses from.
 */
public class SupportedCreativeSizes {
    public static final NetworkBannerSize ADMOB_BANNER = new NetworkBannerSize(320, 50);
    public static final NetworkBannerSize ADMOB_FULL_BANNER = new NetworkBannerSize(468, 60);
    public static final NetworkBannerSize ADMOB_LARGE_BANNER = new NetworkBannerSize(320, 100);
    public static final NetworkBannerSize ADMOB_MEDIUM_RECTANGLE = new NetworkBannerSize(300, 250);
    public static final NetworkBannerSize ADMOB_LEADERBOARD = new NetworkBannerSize(728, 90);
    public static final NetworkBannerSize ADMOB_SMART_BANNER = new NetworkBannerSize(-1, -2);
    public static final NetworkBannerSize ADMOB_WIDE_SKYSCRAPER = new NetworkBannerSize(160, 600);
}
