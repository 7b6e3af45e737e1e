/*
 * Forwards Appodeal banner callbacks to one mediated controller, mapping each event to a
 * controller call. Once the owning view sets the controller to null on destroy, every later event
 * is dropped.
 */
package net.briteren.sdk.mediatedviews;

import com.appodeal.ads.BannerCallbacks;

import net.briteren.sdk.MediatedBannerAdViewController;
import net.briteren.sdk.ResultCode;

public class AppodealBannerListener implements BannerCallbacks {

    /**
     * Package-visible so the owning view can null it, and each callback checks it before use.
     */
    MediatedBannerAdViewController adViewController;

    public AppodealBannerListener(MediatedBannerAdViewController controller) {
        this.adViewController = controller;
    }

    @Override
    public void onBannerLoaded(int height, boolean isPrecache) {
        if (adViewController != null) {
            adViewController.onAdLoaded();
        }
    }

    @Override
    public void onBannerFailedToLoad() {
        if (adViewController != null) {
            adViewController.onAdFailed(ResultCode.UNABLE_TO_FILL);
        }
    }

    @Override
    public void onBannerShowFailed() {
        // A failed show is reported to the controller as a collapse, not as a failure.
        if (adViewController != null) {
            adViewController.onAdCollapsed();
        }
    }

    @Override
    public void onBannerShown() {
        if (adViewController != null) {
            adViewController.onAdExpanded();
        }
    }
    @Override
    public void onBannerExpired() {

    }

    @Override
    public void onBannerClicked() {
        if (adViewController != null) {
            adViewController.onAdClicked();
        }
    }
}
