package com.huawei.hms.ads;

/**
 * Stand-in for Huawei's Ads SDK: banner sizes; negative ones stand for full width, smart and
 * dynamic sizes.
 */
public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize(360, 57);
    public static final BannerAdSize BANNER_SIZE_360_144 = new BannerAdSize(360, 144);
    public static final BannerAdSize BANNER_SIZE_320_50 = new BannerAdSize(320, 50);
    public static final BannerAdSize BANNER_SIZE_DYNAMIC = new BannerAdSize(-3, -4);
    public static final BannerAdSize BANNER_SIZE_468_60 = new BannerAdSize(468, 60);
    public static final BannerAdSize BANNER_SIZE_INVALID = new BannerAdSize(0, 0);
    public static final BannerAdSize BANNER_SIZE_320_100 = new BannerAdSize(320, 100);
    public static final BannerAdSize BANNER_SIZE_728_90 = new BannerAdSize(728, 90);
    public static final BannerAdSize BANNER_SIZE_300_250 = new BannerAdSize(300, 250);
    public static final BannerAdSize BANNER_SIZE_SMART = new BannerAdSize(-1, -2);
    public static final BannerAdSize BANNER_SIZE_160_600 = new BannerAdSize(160, 600);

    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
