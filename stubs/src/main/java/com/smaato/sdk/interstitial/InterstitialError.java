package com.smaato.sdk.interstitial;

/**
 * Stand-in for Smaato's SDK: why an interstitial did not load or show.
 */
public enum InterstitialError {
    NO_AD_AVAILABLE,
    INVALID_REQUEST,
    NETWORK_ERROR,
    INTERNAL_ERROR,
    CREATIVE_RESOURCE_EXPIRED,
    AD_UNLOADED
}
