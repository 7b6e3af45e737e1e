package net.briteren.sdk.mediatedviews;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import net.briteren.sdk.MediatedInterstitialAdViewController;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.utils.Clog;
import net.briteren.sdk.utils.StringUtil;

/**
 * Forwards ironSource interstitial callbacks to the controller. Each forward is skipped when the
 * controller is null.
 */
class IronSourceInterstitialListener implements InterstitialListener {

    MediatedInterstitialAdViewController mAVC;
    final String placementId;

    public IronSourceInterstitialListener(MediatedInterstitialAdViewController mAVC, String placementId) {
        super();
        this.mAVC = mAVC;
        this.placementId = placementId;
    }

    /**
     * Invoked when Interstitial Ad is ready to be shown after load function was called.
     */
    @Override
    public void onInterstitialAdReady() {
        printLogD("onInterstitialAdReady");
        // A capped placement turns a completed load into UNABLE_TO_FILL. This matches isReady, so
        // the controller is not told an ad is loaded that show() would refuse.
        if (placementId != null && !StringUtil.isEmpty(placementId) && IronSource.isInterstitialPlacementCapped(placementId)) {
            printLogD("Interstitial ad is capped");
            if (mAVC != null) {
                mAVC.onAdFailed(ResultCode.UNABLE_TO_FILL);
            }
        } else {
            if (mAVC != null) {
                mAVC.onAdLoaded();
            }
        }
    }

    /**
     * Invoked when Interstitial loading has failed.
     *
     * @param ironSourceError - An object which represents the reason of loading failure.
     */
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        printLogE("onInterstitialAdLoadFailed with error: " + ironSourceError.getErrorMessage());
        ResultCode resultCode;
        // This table is smaller than the banner listener's. Codes listed only there, e.g. 600 or
        // 604, end as INTERNAL_ERROR here.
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
     * Invoked when the Interstitial Ad Unit is opened
     */
    @Override
    public void onInterstitialAdOpened() {
        printLogD("onInterstitialAdOpened");
        if (mAVC != null) {
            // Opening the ad is reported as an expansion, and closing it below as a collapse.
            mAVC.onAdExpanded();
        }
    }

    /*
     * Invoked when the ad is usually dismissed by the user and the interstitial window is closed.
     */
    @Override
    public void onInterstitialAdClosed() {
        printLogD("onInterstitialAdClosed");
        if (mAVC != null) {
            mAVC.onAdCollapsed();
        }
    }

    /**
     * Invoked when the ad starts to be shown.
     */
    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    /**
     * Invoked when the ad fails to be shown.
     */
    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
    }

    /**
     * Invoked when end user clicked on the interstitial ad
     */
    @Override
    public void onInterstitialAdClicked() {
        printLogD("onInterstitialAdClicked");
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
