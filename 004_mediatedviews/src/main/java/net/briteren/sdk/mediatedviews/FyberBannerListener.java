/*
 * Receives banner events that the bridge has already routed by placement id. It forwards load,
 * error, show and click events to the mediation controller and drops request-start events.
 */
package net.briteren.sdk.mediatedviews;

import net.briteren.sdk.MediatedAdViewController;
import net.briteren.sdk.ResultCode;

class FyberBannerListener implements FyberBannerListenerBridge.FyberBannerListener {

    /**
     * Must not be null, because every callback calls equals on it.
     */
    String placementId;
    MediatedAdViewController mAVC;

    public FyberBannerListener(String placementId,MediatedAdViewController mAVC)
    {
        this.placementId = placementId;
        this.mAVC = mAVC;

    }

    @Override
    public void onError(String placementId, ResultCode errorCode) {
        // Ignores events for other placements, and any event when no controller was given.
        if (this.placementId.equals(placementId) && mAVC != null) {
            mAVC.onAdFailed(errorCode);
        }
    }

    @Override
    public void onLoad(String placementId) {
        if (this.placementId.equals(placementId) && mAVC != null) {
            mAVC.onAdLoaded();
        }
    }

    @Override
    public void onRequestStart(String placementId) {}

    /**
     * A shown banner is reported to the controller as expanded.
     */
    @Override
    public void onShow(String placementId) {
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
}
