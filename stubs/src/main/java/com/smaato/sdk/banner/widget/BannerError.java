package com.smaato.sdk.banner.widget;

/**
 * Stand-in for Smaato's SDK: why a banner did not load.
 */
public enum BannerError {
    NO_AD_AVAILABLE,
    INVALID_REQUEST,
    NETWORK_ERROR,
    INTERNAL_ERROR,
    CREATIVE_RESOURCE_EXPIRED,
    AD_UNLOADED
}
