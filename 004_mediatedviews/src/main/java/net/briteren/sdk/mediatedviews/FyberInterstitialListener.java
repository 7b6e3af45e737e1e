/*
 * Turns routed interstitial events into mediation controller calls. Available becomes loaded,
 * shown becomes expanded and hidden becomes collapsed. Both a show failure and unavailability
 * become ad failures, using the code the bridge supplied.
 */
package net.briteren.sdk.mediatedviews;

import net.briteren.sdk.MediatedAdViewController;
import net.briteren.sdk.ResultCode;

class FyberInterstitialListener implements FyberInterstitialListenerBridge.FyberInterstitialListener {

    /**
     * Must not be null, because each callback calls equals on it.
     */
    String placementId;
    MediatedAdViewController mAVC;

    public FyberInterstitialListener(String placementId,MediatedAdViewController mAVC)
    {
        this.placementId =placementId;
        this.mAVC =mAVC;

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

    /**
     * Called when a request yields no ad; the bridge shown here always passes UNABLE_TO_FILL.
     */
    @Override
    public void onUnavailable(String placementId, ResultCode errorCode) {
        if (this.placementId.equals(placementId) && mAVC != null) {
            mAVC.onAdFailed(errorCode);
        }
    }

    /**
     * Request start is not forwarded.
     */
    @Override
    public void onRequestStart(String placementId) {}
}
