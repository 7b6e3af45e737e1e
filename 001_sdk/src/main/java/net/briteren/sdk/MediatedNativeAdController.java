package net.briteren.sdk;

/**
 * What a native adapter reports to the SDK: the response, a failure, and the loaded ad's events.
 */
public interface MediatedNativeAdController {
    void onAdLoaded(NativeAdResponse response);

    void onAdFailed(ResultCode errorCode);

    void onAdImpression();

    void onAdConfirmationView();

    void onAdClicked();
}
