package net.briteren.sdk;

/**
 * What an adapter reports to the SDK about the ad it was asked for.
 */
public interface MediatedAdViewController {
    void onAdLoaded();

    void onAdFailed(ResultCode errorCode);

    void onAdExpanded();

    void onAdCollapsed();

    void onAdClicked();
}
