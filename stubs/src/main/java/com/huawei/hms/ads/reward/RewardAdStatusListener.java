package com.huawei.hms.ads.reward;

/**
 * Stand-in for Huawei's Ads SDK: a shown rewarded ad's events.
 */
public class RewardAdStatusListener {
    public void onRewardAdClosed() {
    }

    public void onRewardAdOpened() {
    }

    public void onRewardAdFailedToShow(int errorCode) {
    }

    public void onRewarded(Reward reward) {
    }
}
