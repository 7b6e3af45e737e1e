package com.applovin.mediation;

/**
 * Stand-in for AppLovin's SDK: a MAX banner's events.
 */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd maxAd);

    void onAdCollapsed(MaxAd maxAd);
}
