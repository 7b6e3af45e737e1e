package com.applovin.mediation;

/**
 * Stand-in for AppLovin's SDK: a MAX ad's events.
 */
public interface MaxAdListener {
    void onAdLoaded(MaxAd maxAd);

    void onAdDisplayed(MaxAd maxAd);

    void onAdHidden(MaxAd maxAd);

    void onAdClicked(MaxAd maxAd);

    void onAdLoadFailed(String adUnitId, MaxError maxError);

    void onAdDisplayFailed(MaxAd maxAd, MaxError maxError);
}
