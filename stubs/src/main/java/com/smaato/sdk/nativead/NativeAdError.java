package com.smaato.sdk.nativead;

/**
 * Stand-in for Smaato's SDK: why a native ad did not load.
 */
public enum NativeAdError {
    NO_AD_AVAILABLE,
    INVALID_REQUEST,
    NETWORK_ERROR,
    INTERNAL_ERROR,
    CACHE_LIMIT_REACHED
}
