package net.briteren.sdk;

/**
 * Receives the events of a banner, interstitial or rewarded ad view.
 */
public interface AdListener {
    void onAdLoaded(AdView adView);

    void onAdRequestFailed(AdView adView, ResultCode errorCode);

    void onAdExpanded(AdView adView);

    void onAdCollapsed(AdView adView);

    void onAdClicked(AdView adView);

    void onAdClicked(AdView adView, String clickUrl);
}
