package net.briteren.sdk;

/**
 * Why a loaded rewarded ad could not be shown.
 */
public enum RewardedErrorCode {
    INTERNAL_ERROR
}
