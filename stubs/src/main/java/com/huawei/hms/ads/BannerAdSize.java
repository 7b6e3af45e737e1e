package com.huawei.hms.ads;

/**
 * Stand-in for Huawei's Ads SDK: the banner sizes an adapter may choose.
 */
public class BannerAdSize {
    /**
     * These sizes carry no dimensions, unlike Huawei's BannerAdSize, which reports a width and
     * height.
     */
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize();
    public static final BannerAdSize BANNER_SIZE_360_144 = new BannerAdSize();
    public static final BannerAdSize BANNER_SIZE_320_50 = new BannerAdSize();
    public static final BannerAdSize BANNER_SIZE_DYNAMIC = new BannerAdSize();
    public static final BannerAdSize BANNER_SIZE_468_60 = new BannerAdSize();
    public static final BannerAdSize BANNER_SIZE_INVALID = new BannerAdSize();
    public static final BannerAdSize BANNER_SIZE_320_100 = new BannerAdSize();
    public static final BannerAdSize BANNER_SIZE_728_90 = new BannerAdSize();
    public static final BannerAdSize BANNER_SIZE_300_250 = new BannerAdSize();
    public static final BannerAdSize BANNER_SIZE_SMART = new BannerAdSize();
    public static final BannerAdSize BANNER_SIZE_160_600 = new BannerAdSize();

    private BannerAdSize() {
    }
}
