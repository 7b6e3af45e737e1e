/*
 * Adapts the Smaato banner SDK to the mediated banner interface. requestAd creates a BannerView
 * and attaches a SmaatoBannerListener built around the controller, so that SDK events reach the
 * controller. It then maps the requested width and height to a Smaato size, starts the load and
 * returns the view at once, before any ad has arrived. destroy tears down that view, and onDestroy
 * delegates to destroy.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;
import android.view.View;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerView;

import java.util.HashMap;

import net.briteren.sdk.MediatedBannerAdView;
import net.briteren.sdk.MediatedBannerAdViewController;
import net.briteren.sdk.TargetingParameters;

public class SmaatoBannerAdView implements MediatedBannerAdView {

    /**
     * Assigned only in requestAd, so destroy must not run before a request has been made.
     */
    private BannerView bannerView;
    private SmaatoBannerListener listener;

    @Override
    public View requestAd(MediatedBannerAdViewController mBC, Activity activity, String parameter, String uid,
                          int width, int height, TargetingParameters tp, HashMap<String, Object> customTargeting) {


        bannerView = new BannerView(activity);
        listener = new SmaatoBannerListener(mBC);
        bannerView.setEventListener(listener);

        BannerAdSize size;

        // Only exact matches select a size. For example, 320x50 gives XX_LARGE_320x50, while
        // 320x100 or 468x60 falls through to the 300x250 default.
        if (width == 320 && height == 50) {
            size = BannerAdSize.XX_LARGE_320x50;
        } else if (width == 300 && height == 250) {
            size = BannerAdSize.MEDIUM_RECTANGLE_300x250;
        } else if (width == 728 && height == 90) {
            size = BannerAdSize.LEADERBOARD_728x90;
        } else if (width == 120 && height == 600) {
            // Skyscraper
            size = BannerAdSize.SKYSCRAPER_120x600;
        } else {
            // Set default value
            size = BannerAdSize.MEDIUM_RECTANGLE_300x250;
        }

        // The load runs asynchronously, and its outcome reaches the controller through the
        // listener rather than through this method's return value.
        bannerView.loadAd(uid, size);

        return bannerView;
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

    @Override
    public void destroy() {
        bannerView.destroy();
        listener = null;
    }
}
