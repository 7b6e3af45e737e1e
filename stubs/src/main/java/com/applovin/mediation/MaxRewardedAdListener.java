package com.applovin.mediation;

/**
 * Stand-in for AppLovin's SDK: a MAX rewarded ad's events.
 */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoStarted(MaxAd maxAd);

    void onRewardedVideoCompleted(MaxAd maxAd);

    void onUserRewarded(MaxAd maxAd, MaxReward maxReward);
}
