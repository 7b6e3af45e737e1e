/*
 * Receives Smaato interstitial events and passes them to two receivers. The view's
 * SmaatoInterstitialLoadedListener gets only the loaded ad. The mediation controller gets load,
 * failure, open, close and click notifications. Failed loads and later ad errors are both mapped
 * to the SDK's ResultCode and reported as onAdFailed, while impression and TTL-expiry events are
 * dropped.
 */
package net.briteren.sdk.mediatedviews;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

import net.briteren.sdk.MediatedAdViewController;
import net.briteren.sdk.ResultCode;

public class SmaatoInterstitialListener implements EventListener {

    /**
     * Either reference may be null. Each callback checks before calling, so a missing receiver is
     * skipped rather than causing a failure.
     */
    private MediatedAdViewController mAVC;
    private SmaatoInterstitialLoadedListener listener;

    public SmaatoInterstitialListener(MediatedAdViewController mAVC, SmaatoInterstitialLoadedListener listener) {
        this.mAVC = mAVC;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad reaches the view before the controller is told. While the controller handles
        // onAdLoaded, the view's isReady returns true.
        if (listener != null) {
            listener.onInterstitialLoaded(interstitialAd);
        }
        if (mAVC != null) {
            mAVC.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(InterstitialRequestError interstitialRequestError) {
        ResultCode resultCode;
        // The Smaato error arrives wrapped in a request error object and must be unwrapped first.
        // The mapping matches the one in onAdError: NETWORK_ERROR becomes NETWORK_ERROR, and an
        // unlisted value becomes INTERNAL_ERROR.
        switch (interstitialRequestError.getInterstitialError()) {
            case NO_AD_AVAILABLE:
            case CREATIVE_RESOURCE_EXPIRED:
            case AD_UNLOADED:
                resultCode = ResultCode.UNABLE_TO_FILL;
                break;
            case INVALID_REQUEST:
                resultCode = ResultCode.INVALID_REQUEST;
                break;
            case NETWORK_ERROR:
                resultCode = ResultCode.NETWORK_ERROR;
                break;
            case INTERNAL_ERROR:
                resultCode = ResultCode.INTERNAL_ERROR;
                break;
            default:
                resultCode = ResultCode.INTERNAL_ERROR;
        }
        if (mAVC != null) {
            mAVC.onAdFailed(resultCode);
        }
    }

    @Override
    public void onAdImpression(InterstitialAd interstitialAd) {
        // Skip
    }

    @Override
    public void onAdTTLExpired(InterstitialAd interstitialAd) {
        // Skip
    }

    @Override
    public void onAdError(InterstitialAd interstitialAd, InterstitialError interstitialError) {
        // Errors raised after a load use the same table as load failures. The controller therefore
        // receives onAdFailed in both cases and cannot tell them apart.
        ResultCode resultCode;
        switch (interstitialError) {
            case NO_AD_AVAILABLE:
            case CREATIVE_RESOURCE_EXPIRED:
            case AD_UNLOADED:
                resultCode = ResultCode.UNABLE_TO_FILL;
                break;
            case INVALID_REQUEST:
                resultCode = ResultCode.INVALID_REQUEST;
                break;
            case NETWORK_ERROR:
                resultCode = ResultCode.NETWORK_ERROR;
                break;
            case INTERNAL_ERROR:
                resultCode = ResultCode.INTERNAL_ERROR;
                break;
            default:
                resultCode = ResultCode.INTERNAL_ERROR;
        }
        if (mAVC != null) {
            mAVC.onAdFailed(resultCode);
        }
    }

    /**
     * Opening the full-screen ad is reported to the controller as an expansion. Closing it is
     * reported as a collapse in onAdClosed.
     */
    @Override
    public void onAdOpened(InterstitialAd interstitialAd) {
        if (mAVC != null) {
            mAVC.onAdExpanded();
        }
    }

    @Override
    public void onAdClosed(InterstitialAd interstitialAd) {
        if (mAVC != null) {
            mAVC.onAdCollapsed();
        }
    }

    @Override
    public void onAdClicked(InterstitialAd interstitialAd) {
        if (mAVC != null) {
            mAVC.onAdClicked();
        }
    }

    /**
     * Callback through which the view receives the loaded InterstitialAd object. The listener
     * invokes it only from onAdLoaded.
     */
    public interface SmaatoInterstitialLoadedListener {
        void onInterstitialLoaded(InterstitialAd interstitialAd);
    }
}
