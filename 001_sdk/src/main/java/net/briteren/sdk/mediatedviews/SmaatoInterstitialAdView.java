/*
 * Adapts the Smaato interstitial SDK to the mediated interstitial interface. requestAd starts a
 * load through the static Interstitial.loadAd call with a SmaatoInterstitialListener. When the ad
 * arrives, the listener hands it back through a SmaatoInterstitialLoadedListener callback, which
 * stores it in this view. isReady and show both depend on that stored ad, and show also needs the
 * requesting Activity to still be reachable.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;

import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.briteren.sdk.MediatedInterstitialAdView;
import net.briteren.sdk.MediatedInterstitialAdViewController;
import net.briteren.sdk.TargetingParameters;

public class SmaatoInterstitialAdView implements MediatedInterstitialAdView {

    private SmaatoInterstitialListener listener;
    private InterstitialAd interstitialAd;
    /**
     * Held weakly so that this view does not keep the Activity alive. Once the Activity has been
     * cleared, show does nothing.
     */
    private WeakReference<Activity> weakReference;

    @Override
    public void requestAd(MediatedInterstitialAdViewController mIC, Activity activity, String parameter, String uid,
                          TargetingParameters tp, HashMap<String, Object> customTargeting) {


        weakReference = new WeakReference<>(activity);

        SmaatoInterstitialListener.SmaatoInterstitialLoadedListener loadedListener;
        // Called by the listener before the controller is told of the load.
        loadedListener = new SmaatoInterstitialListener.SmaatoInterstitialLoadedListener() {
            @Override
            public void onInterstitialLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        };

        listener = new SmaatoInterstitialListener(mIC, loadedListener);

        Interstitial.loadAd(uid, listener);

    }

    @Override
    public void show() {
        // Both the Activity and the ad are checked here. A null ad, or one the SDK no longer
        // reports as available for presentation, makes show a no-op.
        if (weakReference.get() != null && isReady()) {
            if (interstitialAd != null) {
                interstitialAd.showAd(weakReference.get());
            }
        }
    }

    @Override
    public boolean isReady() {
        // Returns false until the load callback has stored the ad, and returns false again after
        // destroy clears it.
        if (interstitialAd != null) {
            return interstitialAd.isAvailableForPresentation();
        } else {
            return false;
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

    @Override
    public void destroy() {
        listener = null;
        interstitialAd = null;
    }
}
