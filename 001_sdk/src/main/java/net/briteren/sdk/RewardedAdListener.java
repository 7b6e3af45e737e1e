package net.briteren.sdk;

/**
 * Receives the reward and show failures of a rewarded ad view.
 */
public interface RewardedAdListener {
    void onRewardedAdFailedToShow(RewardedErrorCode errorCode);

    void onUserEarnedReward(RewardItem rewardItem);
}
