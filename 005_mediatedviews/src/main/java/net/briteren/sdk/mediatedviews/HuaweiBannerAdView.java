/*
 * Builds an HMS Ads BannerView for a mediated banner request and wires a HuaweiAdListener so load,
 * failure, open, close and click events reach the banner controller. It then picks a BannerAdSize
 * from the requested width and height, starts the load and returns the view at once, before any
 * load result arrives. The view and listener are held until destroy, which onDestroy calls, while
 * onPause and onResume do nothing.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;
import android.view.View;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.briteren.sdk.MediatedBannerAdView;
import net.briteren.sdk.MediatedBannerAdViewController;
import net.briteren.sdk.TargetingParameters;

public class HuaweiBannerAdView implements MediatedBannerAdView {
    private BannerView bannerView;
    private WeakReference<Activity> weakReference;
    private HuaweiAdListener listener;

    @Override
    public View requestAd(final MediatedBannerAdViewController mBC, final Activity activity, final String parameter,
                          final String uid, final int width, final int height,
                          final TargetingParameters tp, final HashMap<String, Object> customTargeting) {

        weakReference = new WeakReference<>(activity);
        listener = new HuaweiAdListener(mBC);

        bannerView = new BannerView(activity);
        bannerView.setAdListener(listener);
        bannerView.setAdId(uid);
        // Starts at 300x250, so any width and height pair not matched below still loads a 300x250
        // banner; for example, 250x250 ends up here.
        BannerAdSize adSize = BannerAdSize.BANNER_SIZE_300_250;
        if (width == 360 && height == 57) {
            adSize = BannerAdSize.BANNER_SIZE_360_57;
        } else if (width == 360 && height == 144) {
            adSize = BannerAdSize.BANNER_SIZE_360_144;
        } else if (width == 320 && height == 50) {
            adSize = BannerAdSize.BANNER_SIZE_320_50;
        } else if (width == -3 && height == -4) {
            adSize = BannerAdSize.BANNER_SIZE_DYNAMIC;
        } else if (width == 468 && height == 60) {
            adSize = BannerAdSize.BANNER_SIZE_468_60;
        } else if (width == 0 && height == 0) {
            adSize = BannerAdSize.BANNER_SIZE_INVALID;
        } else if (width == 320 && height == 100) {
            adSize = BannerAdSize.BANNER_SIZE_320_100;
        } else if (width == 728 && height == 90) {
            adSize = BannerAdSize.BANNER_SIZE_728_90;
        } else if (width == 300 && height == 250) {
            adSize = BannerAdSize.BANNER_SIZE_300_250;
        } else if (width == -1 && height == -2) {
            adSize = BannerAdSize.BANNER_SIZE_SMART;
        } else if (width == 160 && height == 600) {
            adSize = BannerAdSize.BANNER_SIZE_160_600;
        }
        bannerView.setBannerAdSize(adSize);
        AdParam adParam = new AdParam.Builder().build();
        // The view is returned without waiting, and the load outcome reaches the controller only
        // through the listener set above.
        bannerView.loadAd(adParam);

        return bannerView;
    }

    /**
     * A second call finds bannerView null and skips the HMS destroy, so repeated calls from
     * destroy and onDestroy do not touch a released view.
     */
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }

        bannerView = null;
        listener = null;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        destroy();
    }
}
