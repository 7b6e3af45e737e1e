package net.briteren.sdk.mediatedviews;

import android.app.Activity;
import android.view.View;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.briteren.sdk.MediatedBannerAdView;
import net.briteren.sdk.MediatedBannerAdViewController;
import net.briteren.sdk.TargetingParameters;
import net.briteren.sdk.utils.StringUtil;

/**
 * Adapter that loads an ironSource banner and returns its layout as the mediated view.
 */
public class IronSourceBannerAdView implements MediatedBannerAdView {

    /**
     * Held weakly so the adapter does not keep the activity alive. onPause and onResume forward
     * only while the activity is still reachable.
     */
    private WeakReference<Activity> weakReference;
    private IronSourceBannerLayout banner;
    private IronSourceBannerListener listener;

    /*
   The MediatedBannerAdViewController will call this method when it receives a response
   from the ad server with information required to mediate an ad from a third-party mediated SDK.
    */
    public View requestAd(final MediatedBannerAdViewController mBC, Activity activity, String parameter, String placementId, int width, int height, final TargetingParameters tp, final HashMap<String, Object> customTargeting) {

        weakReference = new WeakReference<>(activity);
        ISBannerSize size;

        // The three standard sizes map to ironSource presets. Any other pair, e.g. 728x90, becomes
        // a custom ISBannerSize with exactly those dimensions.
        if (width == 320 && height == 50) {
            size = ISBannerSize.BANNER;
        } else if (width == 320 && height == 90) {
            size = ISBannerSize.LARGE;
        } else if (width == 300 && height == 250) {
            size = ISBannerSize.RECTANGLE;
        } else {
            size = new ISBannerSize(width, height);
        }
        // instantiate IronSource banner object, using the IronSource.createBanner API
        banner = IronSource.createBanner(activity, size);
        // set the banner listener
        listener = new IronSourceBannerListener(mBC, placementId);
        banner.setBannerListener(listener);
        // call the IronSource loadBanner API
        if (placementId == null || StringUtil.isEmpty(placementId)) {
            IronSource.loadBanner(banner);
        } else {
            IronSource.loadBanner(banner, placementId);
        }

        // The layout is returned before loading finishes; success or failure arrives later through
        // the listener.
        return banner;
    }

    /**
     * This method will be called by the AdMixer SDK when a particular instance of the adapter is no longer needed.
     * Hence you should dispose of any resources held by the class at this point.
     */
    public void destroy() {
        if (banner != null) {
            // destroy IronSource Banner object
            IronSource.destroyBanner(banner);
            // Cleared so a repeated destroy call does not pass the same banner to destroyBanner
            // twice.
            banner = null;
        }
        listener = null;
    }

    @Override
    public void onPause() {
        if (weakReference.get() != null)
            IronSource.onPause(weakReference.get());
    }

    @Override
    public void onResume() {
        if (weakReference.get() != null)
            IronSource.onResume(weakReference.get());
    }

    @Override
    public void onDestroy() {
        destroy();
    }
}
