package net.briteren.sdk.mediatedviews;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import net.briteren.sdk.MediatedAdViewController;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.utils.Clog;

/**
 * Forwards ironSource banner callbacks to the mediation controller. Every forward is skipped when
 * the controller is null.
 */
class IronSourceBannerListener implements BannerListener {

    final MediatedAdViewController mAVC;
    final String placementId;

    public IronSourceBannerListener(MediatedAdViewController mAVC, String placementId) {
        this.mAVC = mAVC;
        this.placementId = placementId;
    }

    /**
     * Invoked once the banner has loaded
     */
    @Override
    public void onBannerAdLoaded() {
        printLogD("onBannerAdLoaded");
        if (mAVC != null) {
            mAVC.onAdLoaded();
        }
    }

    /**
     * Invoked when the banner loading process has failed.
     *
     * @param ironSourceError - An object which represents the reason of loading failure.
     */
    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        // map the IronSource error code to an AdMixer result code
        printLogE("onBannerAdLoadFailed with error: " + ironSourceError.getErrorMessage());
        ResultCode resultCode;
        // Translates ironSource error codes into AdMixer result codes. This table lists more codes
        // than the interstitial and rewarded listeners, so one code can map differently there: 604
        // gives UNABLE_TO_FILL here but INTERNAL_ERROR in those listeners.
        switch (ironSourceError.getErrorCode()) {
            case 505:
            case 506:
            case 616:
            case 1000:
            case 1007:
                resultCode = ResultCode.INVALID_REQUEST;
                break;
            case 508:
            case 600:
            case 601:
            case 602:
            case 603:
            case 605:
            case 607:
            case 612:
            case 615:
            case 1003:
                resultCode = ResultCode.INTERNAL_ERROR;
                break;
            case 509:
            case 604:
            case 606:
            case 610:
            case 611:
            case 1002:
            case 1005:
                resultCode = ResultCode.UNABLE_TO_FILL;
                break;
            case 520:
            case 608:
            case 609:
            case 1001:
            case 1006:
                resultCode = ResultCode.NETWORK_ERROR;
                break;
            // Any code not listed above, including codes added later by ironSource, is reported as
            // INTERNAL_ERROR.
            default:
                resultCode = ResultCode.INTERNAL_ERROR;
        }

        if (mAVC != null) {
            mAVC.onAdFailed(resultCode);
        }
    }

    /**
     * Invoked when end user clicked on the banner ad
     */
    @Override
    public void onBannerAdClicked() {
        printLogD("onBannerAdClicked");
        if (mAVC != null) {
            mAVC.onAdClicked();
        }
    }

    /**
     * Notifies the presentation of a full screen content following user click
     */
    @Override
    public void onBannerAdScreenPresented() {
        printLogD("onBannerAdScreenPresented");
        if (mAVC != null) {
            // Full-screen content opened after a click is reported as an expansion. Its dismissal
            // is reported below as a collapse.
            mAVC.onAdExpanded();
        }
    }

    /**
     * Notifies the presented screen has been dismissed
     */
    @Override
    public void onBannerAdScreenDismissed() {
        printLogD("onBannerAdsScreenDismissed");
        if (mAVC != null) {
            mAVC.onAdCollapsed();
        }
    }

    /**
     * Invoked when the user leaves the app
     */
    @Override
    public void onBannerAdLeftApplication() {
    }

    /**
     * The class name prefix tells this listener's lines apart from the other adapters' lines under
     * the shared mediation tag.
     */
    private void printLogD(String message) {
        Clog.d(Clog.mediationLogTag, this.getClass().getSimpleName() + ": " + message);
    }
    private void printLogE(String message) {
        Clog.e(Clog.mediationLogTag, this.getClass().getSimpleName() + ": " + message);
    }
}
