package com.smaato.sdk.rewarded;

/**
 * Stand-in for Smaato's SDK: why a rewarded ad did not load or show.
 */
public enum RewardedError {
    NO_AD_AVAILABLE,
    INVALID_REQUEST,
    NETWORK_ERROR,
    INTERNAL_ERROR,
    CREATIVE_RESOURCE_EXPIRED
}
