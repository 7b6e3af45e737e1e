package com.smaato.sdk.rewarded;

/**
 * Stand-in for Smaato's SDK: a failed rewarded request.
 */
public class RewardedRequestError {
    private final RewardedError rewardedError;

    public RewardedRequestError(RewardedError rewardedError) {
        this.rewardedError = rewardedError;
    }

    public RewardedError getRewardedError() {
        return rewardedError;
    }
}
