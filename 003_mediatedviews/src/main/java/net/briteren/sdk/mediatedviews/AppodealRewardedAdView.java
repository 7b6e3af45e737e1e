/*
 * Adapts Appodeal rewarded video to the mediated rewarded interface. requestAd registers a
 * listener bound to the controller and starts caching. The listener reports the load and the
 * earned reward, and show plays the video in the activity remembered from the request. isReady
 * asks Appodeal for the ad type as a whole.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;

import com.appodeal.ads.Appodeal;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.briteren.sdk.MediatedRewardedAdView;
import net.briteren.sdk.MediatedRewardedAdViewController;
import net.briteren.sdk.TargetingParameters;

public class AppodealRewardedAdView implements MediatedRewardedAdView {

    private WeakReference<Activity> weakReference;
    private AppodealRewardedListener listener;

    @Override
    public void requestAd(final MediatedRewardedAdViewController mediatedRewardedAdViewController, Activity activity, String parameter, String uid, TargetingParameters targetingParameters, HashMap<String, Object> customTargeting) {
        // Held weakly so the adapter does not keep the activity alive while the video caches.
        weakReference = new WeakReference<>(activity);
        listener = new AppodealRewardedListener(mediatedRewardedAdViewController);
        // This replaces any earlier rewarded callbacks, and it is set before caching so that this
        // request's load result reaches its own controller.
        Appodeal.setRewardedVideoCallbacks(listener);
        Appodeal.cache(activity, Appodeal.REWARDED_VIDEO);
    }

    @Override
    public void show() {
        // The reference itself is also checked, so calling show before any requestAd does nothing
        // instead of failing.
        if (weakReference != null && weakReference.get() != null) {
            Appodeal.show(weakReference.get(), Appodeal.REWARDED_VIDEO);
        }
    }

    @Override
    public boolean isReady() {
        // The call takes only the ad type, so the result is not tied to this instance's request.
        return Appodeal.isLoaded(Appodeal.REWARDED_VIDEO);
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
