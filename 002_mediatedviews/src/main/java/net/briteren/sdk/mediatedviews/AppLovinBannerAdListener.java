/*
 * Translates AppLovin MAX banner callbacks into calls on a MediatedAdViewController, so the rest
 * of the SDK hears about loads, failures, clicks and expand/collapse without handling MAX types.
 * The creating banner view passes in the controller and its own simple class name. Every
 * forwarding method checks the controller for null first. Load failures are converted through
 * AppLovinUtils.getErrorCode before they reach the controller, while display, hide and
 * display-failure events are not forwarded.
 */
package net.briteren.sdk.mediatedviews;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import net.briteren.sdk.MediatedAdViewController;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.utils.Clog;

public class AppLovinBannerAdListener implements MaxAdViewAdListener {

    private MediatedAdViewController viewController;
    /**
     * Used only as a prefix in the load and failure messages, e.g. "AppLovinBannerAdView -
     * onAdLoaded".
     */
    private String className;

    public AppLovinBannerAdListener(MediatedAdViewController viewController, String className) {
        this.viewController = viewController;
        this.className = className;
    }

    public void onAdExpanded(MaxAd maxAd) {
        if(viewController != null) {
            viewController.onAdExpanded();
        }
    }

    public void onAdCollapsed(MaxAd maxAd) {
        if(viewController != null) {
            viewController.onAdCollapsed();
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
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if(viewController != null) {
            viewController.onAdClicked();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // The error code is read from maxError before the controller null check, so this message
        // is written even when no controller is set.
        Clog.e(Clog.mediationLogTag, String.format("%s - onAdLoadFailed with error code: %s", className, maxError.getCode()));

        if(viewController != null) {
            ResultCode errorCode = AppLovinUtils.getErrorCode(maxError);
            viewController.onAdFailed(errorCode);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

}
