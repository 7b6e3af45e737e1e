/*
 * Turns routed rewarded events into mediation controller calls and reports a reward when playback
 * completes. Available becomes loaded, shown becomes expanded and hidden becomes collapsed. Show
 * failure and unavailability become ad failures with the code the bridge supplied. Request start
 * is dropped.
 */
package net.briteren.sdk.mediatedviews;

import net.briteren.sdk.MediatedRewardedAdViewController;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.RewardItem;

class FyberRewardedListener implements FyberRewardedListenerBridge.FyberRewardedListener {

    /**
     * Must not be null, because each callback calls equals on it.
     */
    String placementId;
    MediatedRewardedAdViewController mAVC;

    public FyberRewardedListener(String placementId,MediatedRewardedAdViewController mAVC)
    {
        this.placementId = placementId;
        this.mAVC = mAVC;

    }
    @Override
    public void onShow(String placementId) {
        // Events for other placement ids are ignored, as is any event when no controller was
        // given.
        if (this.placementId.equals(placementId) && mAVC != null) {
            mAVC.onAdExpanded();
        }
    }

    @Override
    public void onClick(String placementId) {
        if (this.placementId.equals(placementId) && mAVC != null) {
            mAVC.onAdClicked();
        }
    }

    @Override
    public void onHide(String placementId) {
        if (this.placementId.equals(placementId) && mAVC != null) {
            mAVC.onAdCollapsed();
        }
    }

    @Override
    public void onShowFailure(String placementId, ResultCode errorCode) {
        if (this.placementId.equals(placementId) && mAVC != null) {
            mAVC.onAdFailed(errorCode);
        }
    }

    @Override
    public void onAvailable(String placementId) {
        if (this.placementId.equals(placementId) && mAVC != null) {
            mAVC.onAdLoaded();
        }
    }

    @Override
    public void onUnavailable(String placementId, ResultCode errorCode) {
        if (this.placementId.equals(placementId) && mAVC != null) {
            mAVC.onAdFailed(errorCode);
        }
    }

    @Override
    public void onCompletion(String placementId, boolean userCompletedVideo) {
        // A reward is reported only when the user completed the video; a call with false forwards
        // nothing, not even a failure.
        if (this.placementId.equals(placementId) && userCompletedVideo && mAVC != null) {
            // The reward item has a null type and an amount of 0, so the controller learns only
            // that a reward was earned.
            mAVC.onUserEarnerReward(new RewardItem() {
                @Override
                public String getType() {
                    return null;
                }

                @Override
                public int getAmount() {
                    return 0;
                }
            });
        }
    }

    /**
     * Request start is not forwarded.
     */
    @Override
    public void onRequestStart(String placementId) {}
}
