package net.briteren.sdk.mediatedviews;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import net.briteren.sdk.MediatedRewardedAdViewController;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.RewardItem;
import net.briteren.sdk.utils.Clog;
import net.briteren.sdk.utils.StringUtil;

/**
 * Forwards ironSource rewarded video callbacks to the controller. Each forward is skipped when the
 * controller is null.
 */
class IronSourceRewardedListener implements RewardedVideoListener {

    MediatedRewardedAdViewController mAVC;
    final String placementId;

    public IronSourceRewardedListener(MediatedRewardedAdViewController mAVC, String placementId) {
        this.mAVC = mAVC;
        this.placementId = placementId;
    }

    /**
     * Called when the ironSource Rewarded Video ad view has opened.
     */
    @Override
    public void onRewardedVideoAdOpened() {
        printLogD("onRewardedVideoAdOpened");
        if (mAVC != null) {
            mAVC.onAdExpanded();
        }
    }

    /**
     * Called when the ironSource Rewarded Video ad view is closed.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        printLogD("onRewardedVideoAdClosed");
        if (mAVC != null) {
            mAVC.onAdCollapsed();
        }
    }

    /**
     * Invoked when there is a change in the ad availability status.
     *
     * @param available - true when Rewarded Videos are available,
     *                  false when no Rewarded Videos are available.
     */
    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        // Only a change to available is acted on. A change to unavailable is logged but never
        // reported to the controller.
        printLogD("onRewardedVideoAvailabilityChanged " + available);
        // this is available when a rewarded video is ready to display
        if (available) {
            // The cap is checked against the placement given at construction. A capped placement
            // is reported as UNABLE_TO_FILL instead of loaded.
            if (placementId != null && !StringUtil.isEmpty(placementId) && IronSource.isRewardedVideoPlacementCapped(placementId)) {
                printLogD("Interstitial as is capped");
                if (mAVC != null) {
                    mAVC.onAdFailed(ResultCode.UNABLE_TO_FILL);
                }
            } else {
                if (mAVC != null)
                    mAVC.onAdLoaded();
            }
        }
    }

    /**
     * Called when the video starts to play.
     */
    @Override
    public void onRewardedVideoAdStarted() {
        // do nothing
    }

    /**
     * Called when the video finishes playing.
     */
    @Override
    public void onRewardedVideoAdEnded() {
        // do nothing
    }

    /**
     * Called when the user is entitled to a reward.
     * The reward name and amount are taken from the Placement object.
     */
    @Override
    public void onRewardedVideoAdRewarded(final Placement placement) {
        printLogD("onRewardedVideoAdRewarded");
        if (mAVC != null) {
            // The reward item reads the captured Placement each time getType or getAmount is
            // called; name and amount are not copied when the reward arrives.
            mAVC.onUserEarnerReward(new RewardItem() {
                @Override
                public String getType() {
                    return placement.getRewardName();
                }

                @Override
                public int getAmount() {
                    return placement.getRewardAmount();
                }
            });
        }
    }

    /**
     * Called when the rewarded video was not successful at playing the ad.
     *
     * @param ironSourceError - More data about the ironSource error encountered.
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        // Only the event name is logged here, not the ironSource error message.
        printLogE("onRewardedVideoAdShowFailed");
        ResultCode resultCode;
        // Show failures go to the controller through onAdFailed, the same path as load failures.
        // The code table matches the interstitial listener, and unlisted codes end as
        // INTERNAL_ERROR.
        switch (ironSourceError.getErrorCode()) {
            case 505:
            case 506:
            case 1000:
            case 1007:
                resultCode = ResultCode.INVALID_REQUEST;
                break;
            case 508:
            case 1003:
                resultCode = ResultCode.INTERNAL_ERROR;
                break;
            case 509:
            case 1002:
            case 1005:
                resultCode = ResultCode.UNABLE_TO_FILL;
                break;
            case 520:
            case 1001:
            case 1006:
                resultCode = ResultCode.NETWORK_ERROR;
                break;
            default:
                resultCode = ResultCode.INTERNAL_ERROR;
        }
        if (mAVC != null) {
            mAVC.onAdFailed(resultCode);
        }
    }

    /**
     * Invoked when the video ad was clicked.
     *
     * @param placement - the Placement the RewardedVideo was called with
     */
    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        // The click is forwarded without regard to the placement it came from.
        printLogD("onRewardedVideoAdClicked");
        if (mAVC != null) {
            mAVC.onAdClicked();
        }
    }

    /**
     * The class name prefix separates this listener's lines under the shared mediation tag.
     */
    void printLogD(String message) {
        Clog.d(Clog.mediationLogTag, this.getClass().getSimpleName() + ": " + message);
    }

    void printLogE(String message) {
        Clog.e(Clog.mediationLogTag, this.getClass().getSimpleName() + ": " + message);
    }
}
