/*
 * Adapts the Appodeal banner to the mediated banner interface. requestAd hands back one banner
 * view that all instances share, and points Appodeal's banner callbacks at a listener bound to the
 * calling controller. The shared view lives until onDestroy clears it, so the next request builds
 * and shows a new one.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.briteren.sdk.MediatedBannerAdView;
import net.briteren.sdk.MediatedBannerAdViewController;
import net.briteren.sdk.TargetingParameters;

public class AppodealBannerAdView implements MediatedBannerAdView {

    private WeakReference<Activity> weakReference;
    /**
     * Static, so one view is shared by all instances, and requestAd creates it only while it is
     * null.
     */
    private static BannerView bannerView;
    private AppodealBannerListener listener;

    @Override
    public View requestAd(MediatedBannerAdViewController mediatedBannerAdViewController, Activity activity, String parameter, String uid, int width, int height, TargetingParameters targetingParameters, HashMap<String, Object> customTargeting) {
        weakReference = new WeakReference<>(activity);
        if (bannerView == null) {
            bannerView = Appodeal.getBannerView(activity);
            // Show runs only when the view is first created after start-up or after onDestroy.
            // Later requests return the existing view without showing it again.
            Appodeal.show(activity, Appodeal.BANNER_VIEW);
        }

        listener = new AppodealBannerListener(mediatedBannerAdViewController);
        // This replaces any earlier banner callbacks, so only the newest request's controller
        // hears banner events.
        Appodeal.setBannerCallbacks(listener);
        return bannerView;
    }

    @Override
    public void destroy() {
        // Appodeal keeps the callbacks set last, which may be a later request's, so they stay set
        // and this request's listener lets go of its controller.
        if (listener != null) {
            listener.adViewController = null;
        }
        listener = null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
        // The activity is held weakly, and if it has been collected the resume call is skipped.
        if (weakReference.get() != null) {
            Appodeal.onResume(weakReference.get(), Appodeal.BANNER_VIEW);
        }
    }

    @Override
    public void onDestroy() {
        destroy();
        // Clearing the shared view makes the next requestAd on any instance fetch and show a fresh
        // banner.
        bannerView = null;
    }
}
