package com.huawei.hms.ads.reward;

/**
 * Stand-in for Huawei's Ads SDK: a rewarded ad's load result.
 */
public class RewardAdLoadListener {
    public void onRewardAdFailedToLoad(int errorCode) {
    }

    public void onRewardedLoaded() {
    }
}
