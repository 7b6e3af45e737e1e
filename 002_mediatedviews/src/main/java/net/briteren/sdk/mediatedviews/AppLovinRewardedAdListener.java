/*
 * Forwards AppLovin MAX rewarded-ad callbacks to a MediatedRewardedAdViewController. It covers the
 * same load, failure, click, display and hide events as the interstitial listener, and also
 * reports rewards and display failures. A granted reward is wrapped as a RewardItem, and a failure
 * to show is reported separately from a failure to load. Every forwarding method does nothing when
 * the controller is null. Video start and completion are ignored.
 */
package net.briteren.sdk.mediatedviews;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import net.briteren.sdk.MediatedRewardedAdViewController;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.RewardItem;
import net.briteren.sdk.RewardedErrorCode;
import net.briteren.sdk.utils.Clog;

public class AppLovinRewardedAdListener implements MaxRewardedAdListener {

    private MediatedRewardedAdViewController viewController;
    private String className;

    public AppLovinRewardedAdListener(MediatedRewardedAdViewController viewController, String className) {
        this.viewController = viewController;
        this.className = className;
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd maxAd) {

    }

    @Override
    public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
        if(viewController != null){
            // The anonymous RewardItem reads the label and amount from the captured maxReward each
            // time its getters run, so it reports exactly what MAX granted. For example, label
            // "coins" with amount 10 gives type "coins" and amount 10.
            viewController.onUserEarnerReward(new RewardItem() {
                @Override
                public String getType() {
                    return maxReward.getLabel();
                }

                @Override
                public int getAmount() {
                    return maxReward.getAmount();
                }
            });
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Clog.d(Clog.mediationLogTag, String.format("%s - onAdLoaded", className));

        if(viewController != null) {
            viewController.onAdLoaded();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        if(viewController != null) {
            // Every display failure becomes INTERNAL_ERROR; the details in maxError are not passed
            // on.
            viewController.onRewardedAdFailedToShow(RewardedErrorCode.INTERNAL_ERROR);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if(viewController != null) {
            viewController.onAdExpanded();
        }
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if(viewController != null) {
            viewController.onAdCollapsed();
        }
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if(viewController != null) {
            viewController.onAdClicked();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Clog.d(Clog.mediationLogTag, String.format("%s - onAdLoadFailed with error code %s", className, maxError.getCode()));

        if(viewController != null) {
            // Unlike display failures, load failures keep their MAX code's meaning through
            // AppLovinUtils.getErrorCode.
            ResultCode errorCode = AppLovinUtils.getErrorCode(maxError);
            viewController.onAdFailed(errorCode);
        }
    }
}
