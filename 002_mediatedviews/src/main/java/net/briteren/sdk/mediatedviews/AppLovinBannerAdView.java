/*
 * Builds and loads an AppLovin MAX banner view and hands it back to the SDK as the mediated
 * banner. requestAd creates a new listener bound to the controller, picks the ad format from the
 * requested size, then sizes, lays out and loads the view before returning it. Load results reach
 * the controller only through that listener. destroy and onDestroy tear down the listener and the
 * view together, and pause and resume do nothing.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;

import java.util.HashMap;

import net.briteren.sdk.MediatedBannerAdView;
import net.briteren.sdk.MediatedBannerAdViewController;
import net.briteren.sdk.TargetingParameters;

public class AppLovinBannerAdView implements MediatedBannerAdView {
    private AppLovinBannerAdListener listener;
    private MaxAdView adView;

    @Override
    public View requestAd(final MediatedBannerAdViewController mBC, Activity activity, final String parameter, String uuid,
                          int width, int height, final TargetingParameters tp, final HashMap<String, Object> customTargeting) {
        listener = new AppLovinBannerAdListener(mBC, this.getClass().getSimpleName());

        // Only the exact size 300x250 gets the MREC format; any other size, such as 320x50, uses
        // the constructor that takes no format.
        if(width == 300 && height == 250) {
            // MREC
            adView = new MaxAdView(uuid, MaxAdFormat.MREC, activity);
        } else {
            adView = new MaxAdView(uuid, activity);
        }

        adView.setListener(listener);
        adView.setMinimumWidth(width);
        adView.setMinimumHeight(height);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        adView.setLayoutParams(params);

        adView.loadAd();
        return adView;
    }

    @Override
    public void destroy() {
        if(adView != null) {
            // The listener is detached before destroy so that no callback from the torn-down view
            // reaches the controller. Nulling adView afterwards makes a second call a no-op.
            adView.setListener(null);
            listener = null;
            adView.destroy();
            adView = null;
        }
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
