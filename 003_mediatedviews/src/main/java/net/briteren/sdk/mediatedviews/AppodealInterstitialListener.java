/*
 * Forwards Appodeal interstitial callbacks to a mediated controller. The field uses the general
 * controller type because only load, fail, show, click and close are relayed. Events that arrive
 * after the owning view nulls the controller are dropped.
 */
package net.briteren.sdk.mediatedviews;

import com.appodeal.ads.InterstitialCallbacks;

import net.briteren.sdk.MediatedAdViewController;
import net.briteren.sdk.ResultCode;

public class AppodealInterstitialListener implements InterstitialCallbacks{

    /**
     * Set to null by the owning view's destroy, and each callback checks it first.
     */
    MediatedAdViewController adViewController;

    public AppodealInterstitialListener(MediatedAdViewController controller) {
        adViewController = controller;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        if (adViewController != null) {
            adViewController.onAdLoaded();
        }
    }

    @Override
    public void onInterstitialFailedToLoad() {
        if (adViewController != null) {
            // Every load failure is reported as UNABLE_TO_FILL, because the callback carries no
            // reason to map.
            adViewController.onAdFailed(ResultCode.UNABLE_TO_FILL);
        }
    }

    @Override
    public void onInterstitialShowFailed() {

    }

    @Override
    public void onInterstitialShown() {
        // Shown maps to expanded, and closed maps to collapsed, bracketing the time the ad is on
        // screen.
        if (adViewController != null) {
            adViewController.onAdExpanded();
        }
    }

    @Override
    public void onInterstitialExpired() {

    }

    @Override
    public void onInterstitialClicked() {
        if (adViewController != null) {
            adViewController.onAdClicked();
        }
    }

    @Override
    public void onInterstitialClosed() {
        if (adViewController != null) {
            adViewController.onAdCollapsed();
        }
    }
}
