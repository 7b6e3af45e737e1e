package net.briteren.sdk;

/**
 * The controller a rewarded adapter reports to.
 */
public interface MediatedRewardedAdViewController extends MediatedAdViewController {
    void onUserEarnerReward(RewardItem rewardItem);

    void onRewardedAdFailedToShow(RewardedErrorCode errorCode);
}
