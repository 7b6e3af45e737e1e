/*
 * Forwards HMS Ads rewarded-ad display events to a MediatedRewardedAdViewController. Open and
 * close become expand and collapse, a show failure is reported as INTERNAL_ERROR whatever the HMS
 * code, and an earned reward is wrapped as a RewardItem. HuaweiRewardedAdView passes this listener
 * to RewardAd.show, so these events follow a show call.
 */
package net.briteren.sdk.mediatedviews;

import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import net.briteren.sdk.MediatedRewardedAdViewController;
import net.briteren.sdk.RewardItem;
import net.briteren.sdk.RewardedErrorCode;
import net.briteren.sdk.utils.Clog;

public class HuaweiRewardAdStatusListener extends RewardAdStatusListener {

    private MediatedRewardedAdViewController mRC;

    public HuaweiRewardAdStatusListener(MediatedRewardedAdViewController mRC) {
        this.mRC = mRC;
    }

    @Override
    public void onRewardAdClosed() {
        super.onRewardAdClosed();
        if (mRC != null) {
            mRC.onAdCollapsed();
        }
    }

    @Override
    public void onRewardAdOpened() {
        super.onRewardAdOpened();
        if (mRC != null) {
            mRC.onAdExpanded();
        }
    }

    @Override
    public void onRewardAdFailedToShow(int errorCode) {
        super.onRewardAdFailedToShow(errorCode);
        Clog.e(Clog.mediationLogTag, String.format("onRewardAdFailed to show with error code %s", errorCode));
        if (mRC != null) {
            // Every HMS show-failure code is reported as the same SDK code, and the original value
            // appears only in the log above.
            mRC.onRewardedAdFailedToShow(RewardedErrorCode.INTERNAL_ERROR);
        }
    }

    @Override
    public void onRewarded(final Reward reward) {
        super.onRewarded(reward);
        Clog.d(Clog.mediationLogTag, "onRewarded");
        if (mRC != null) {

            // The item reads the Reward on each getType or getAmount call rather than copying its
            // values, so it reports whatever that object returns at that time.
            RewardItem rewardItem = new RewardItem() {
                @Override
                public String getType() {
                    return reward.getName();
                }

                @Override
                public int getAmount() {
                    return reward.getAmount();
                }
            };

            mRC.onUserEarnerReward(rewardItem);
        }
    }
}
