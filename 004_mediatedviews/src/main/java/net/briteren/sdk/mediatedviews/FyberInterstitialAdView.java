/*
 * Connects one Fyber interstitial placement to the mediation interstitial interface. requestAd
 * registers a listener with the shared interstitial bridge, points the static Interstitial API at
 * it and starts a request. Availability and show events then reach the controller through the
 * bridge. show and isReady depend on the placement id and activity that requestAd stores, so
 * requestAd must come first.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;

import com.fyber.fairbid.ads.Interstitial;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.briteren.sdk.MediatedInterstitialAdView;
import net.briteren.sdk.MediatedInterstitialAdViewController;
import net.briteren.sdk.TargetingParameters;
import net.briteren.sdk.utils.Clog;

public class FyberInterstitialAdView implements MediatedInterstitialAdView {
    private FyberInterstitialListener listener;
    private String placementId;
    /**
     * Weak, so this view does not keep the activity alive; show only logs if the activity has been
     * collected.
     */
    private WeakReference<Activity> weakReference;

    @Override
    public void requestAd(MediatedInterstitialAdViewController mIC, Activity mActivity, String serverParameter, String mPlacementID, TargetingParameters tp, HashMap<String, Object> customTargeting) {
        this.placementId = mPlacementID;
        this.weakReference = new WeakReference<>(mActivity);

        listener = new FyberInterstitialListener(placementId,mIC);
        FyberInterstitialListenerBridge.getInstance().addListener(placementId, listener);
        Interstitial.setInterstitialListener(FyberInterstitialListenerBridge.getInstance());

        // Request interstitial ad
        Interstitial.request(placementId);
    }

    @Override
    public void show() {
        // Requires requestAd to have run first, because weakReference is set only there.
        if (weakReference.get() != null) {
            // Shows only when Fyber reports an ad available; otherwise it logs an error and the
            // controller is not told.
            if (isReady()) {
                Clog.d(Clog.mediationLogTag, "Showing Fyber interstitial ad");
                Interstitial.show(placementId, weakReference.get());
            } else {
                Clog.e(Clog.mediationLogTag, "Fyber interstitial ad not ready for placementId " + placementId);
            }
        } else {
            Clog.d(Clog.mediationLogTag, "Activity or placementId doesn't available.");
        }
    }

    @Override
    public boolean isReady() {
        boolean isReady = false;
        // Before requestAd the id is null, and this returns false without asking Fyber.
        if (placementId != null) {
            isReady = Interstitial.isAvailable(placementId);
        }
        return isReady;
    }

    @Override
    public void destroy() {
        // Stops further requests for this placement, then unregisters this instance's listener;
        // the bridge ignores the removal if another listener holds the id.
        Interstitial.stopRequesting(placementId);
        FyberInterstitialListenerBridge.getInstance().removeListener(placementId, listener);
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
