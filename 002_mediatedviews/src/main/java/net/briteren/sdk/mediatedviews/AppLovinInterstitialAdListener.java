/*
 * Forwards AppLovin MAX full-screen ad callbacks to a MediatedAdViewController. Display maps to
 * onAdExpanded and hide to onAdCollapsed, so the controller sees the interstitial open and close
 * the way it sees a view expand. Loads and clicks are passed on, and load failures are passed on
 * after conversion through AppLovinUtils.getErrorCode; display failures are not forwarded. Each
 * forwarding step skips the call when the controller is null.
 */
package net.briteren.sdk.mediatedviews;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import net.briteren.sdk.MediatedAdViewController;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.utils.Clog;

public class AppLovinInterstitialAdListener implements MaxAdListener {

    private MediatedAdViewController viewController;
    /**
     * Prefix for the load and failure messages, taken from the creating ad's simple class name.
     */
    private String className;

    public AppLovinInterstitialAdListener(MediatedAdViewController viewController, String className) {
        this.viewController = viewController;
        this.className = className;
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
            ResultCode errorCode = AppLovinUtils.getErrorCode(maxError);
            viewController.onAdFailed(errorCode);
        }
    }
}
