package net.briteren.sdk;

/**
 * Receives the result of a NativeAdRequest.
 */
public interface NativeAdRequestListener {
    void onAdLoaded(NativeAdResponse response);

    void onAdFailed(ResultCode errorCode);
}
