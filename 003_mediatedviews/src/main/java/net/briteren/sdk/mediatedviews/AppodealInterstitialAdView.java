/*
 * Adapts Appodeal interstitials to the mediated interface in a set order. requestAd registers the
 * callbacks and starts caching, the listener reports the load to the controller, and show then
 * displays the ad in the remembered activity. isReady asks Appodeal directly instead of tracking
 * any state here.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;

import com.appodeal.ads.Appodeal;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.briteren.sdk.MediatedInterstitialAdView;
import net.briteren.sdk.MediatedInterstitialAdViewController;
import net.briteren.sdk.TargetingParameters;

public class AppodealInterstitialAdView implements MediatedInterstitialAdView {

    private WeakReference<Activity> weakReference;
    private AppodealInterstitialListener listener;

    @Override
    public void requestAd(final MediatedInterstitialAdViewController mediatedInterstitialAdViewController, Activity activity, String parameter, String uid, TargetingParameters targetingParameters, HashMap<String, Object> customTargeting) {
        // Held weakly so this adapter does not keep the activity alive between request and show.
        weakReference = new WeakReference<>(activity);
        listener = new AppodealInterstitialListener(mediatedInterstitialAdViewController);
        // The callbacks are set before caching so that this request's load events reach its own
        // listener.
        Appodeal.setInterstitialCallbacks(listener);
        Appodeal.cache(activity, Appodeal.INTERSTITIAL);
    }

    @Override
    public void show() {
        // requestAd must run first, since weakReference is set only there. If the activity has
        // since been collected, the show is skipped.
        if (weakReference.get() != null) {
            Appodeal.show(weakReference.get(), Appodeal.INTERSTITIAL);
        }
    }

    @Override
    public boolean isReady() {
        // The call takes only the ad type, not this instance, so the answer covers Appodeal's
        // interstitials as a whole.
        return Appodeal.isLoaded(Appodeal.INTERSTITIAL);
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

    }

    @Override
    public void onDestroy() {
        destroy();
    }
}
