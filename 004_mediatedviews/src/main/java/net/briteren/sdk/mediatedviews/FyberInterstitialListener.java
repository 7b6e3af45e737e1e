package net.briteren.sdk.mediatedviews;

import net.briteren.sdk.MediatedAdViewController;
import net.briteren.sdk.ResultCode;

/**
 * Forwards events for one placement to the controller. Show maps to expanded and hide to
 * collapsed, and both show failure and unavailability report onAdFailed.
 */
class FyberInterstitialListener implements FyberInterstitialListenerBridge.FyberInterstitialListener {

    String placementId;
    MediatedAdViewController mAV;

    public FyberInterstitialListener(String placementId,MediatedAdViewController mAV)
    {
        this.placementId =placementId;
        this.mAV =mAV;

    }
    @Override
    public void onShow(String placementId) {
        // Events for another placement, or arriving with no controller, are ignored. A null
        // placementId here would throw NullPointerException.
        if (this.placementId.equals(placementId) && mAV != null) {
            mAV.onAdExpanded();
        }
    }

    @Override
    public void onClick(String placementId) {
        if (this.placementId.equals(placementId) && mAV != null) {
            mAV.onAdClicked();
        }
    }

    @Override
    public void onHide(String placementId) {
        if (this.placementId.equals(placementId) && mAV != null) {
            mAV.onAdCollapsed();
        }
    }

    @Override
    public void onShowFailure(String placementId, ResultCode errorCode) {
        if (this.placementId.equals(placementId) && mAV != null) {
            mAV.onAdFailed(errorCode);
        }
    }

    @Override
    public void onAvailable(String placementId) {
        if (this.placementId.equals(placementId) && mAV != null) {
            mAV.onAdLoaded();
        }
    }

    /**
     * The code comes from the bridge, which always sends UNABLE_TO_FILL for this event.
     */
    @Override
    public void onUnavailable(String placementId, ResultCode errorCode) {
        if (this.placementId.equals(placementId) && mAV != null) {
            mAV.onAdFailed(errorCode);
        }
    }

    /**
     * Request start has no controller counterpart, so it is ignored.
     */
    @Override
    public void onRequestStart(String placementId) {}
}
