package net.briteren.sdk.mediatedviews;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.briteren.sdk.MediatedInterstitialAdView;
import net.briteren.sdk.MediatedInterstitialAdViewController;
import net.briteren.sdk.TargetingParameters;
import net.briteren.sdk.utils.Clog;
import net.briteren.sdk.utils.StringUtil;

/**
 * Adapter for ironSource interstitials. The listener is registered through a static IronSource
 * call, so it is not tied to this instance.
 */
public class IronSourceInterstitialAdView implements MediatedInterstitialAdView {

    private WeakReference<Activity> weakReference;
    /**
     * A null or empty id means the default placement, both for showing and for the cap check.
     */
    private String placementId;
    private IronSourceInterstitialListener listener;

    /*
   The MediatedInterstitialAdViewController will call this method when it receives a response
   from the ad server with information required to mediate an ad from a third-party mediated SDK.
    */
    public void requestAd(final MediatedInterstitialAdViewController mIC, Activity activity, String parameter, String uid, final TargetingParameters tp, final HashMap<String, Object> customTargeting) {

        weakReference = new WeakReference<>(activity);
        this.placementId = uid;

        // register interstitial listener
        listener = new IronSourceInterstitialListener(mIC, this.placementId);
        // The listener is registered before loadInterstitial so that the ready or failed callback
        // for this load reaches it.
        IronSource.setInterstitialListener(listener);
        // Loading takes no placement; the placement only matters when showing and when checking
        // the cap.
        IronSource.loadInterstitial();
    }

    /**
     * This method will be called by the AdMixer SDK when the right condition to
     * show an interstitial has been met i.e. onAdLoaded has been called.
     * <p/>
     * If it was decided that not an interstitial shouldn't be shown to the user when onAdLoaded was called,
     * then this method can safely be ignored.
     */
    public void show() {
        Clog.d(Clog.mediationLogTag, "Show called");
        // When not ready, nothing is shown and nothing is reported to the controller; the call is
        // only logged.
        if (isReady()) {
            if (placementId == null || StringUtil.isEmpty(placementId)) {
                // show IronSource interstitial ad
                IronSource.showInterstitial();
            } else {
                // show IronSource interstitial ad for specific placement
                IronSource.showInterstitial(placementId);
            }
        } else {
            Clog.d(Clog.mediationLogTag, "Show called while interstitial ad was unavailable");
        }
    }

    /**
     * This method will be called by the AdMixer SDK  to get the availability of an interstitial.
     *
     * @return true if is available
     */
    public boolean isReady() {
        // With a placement, a capped placement counts as not ready even when an ad is loaded.
        if (placementId == null || StringUtil.isEmpty(placementId)) {
            //check IronSource interstitial ad availability and return the answer
            return IronSource.isInterstitialReady();
        } else {
            //check IronSource interstitial ad availability and return the answer
            return IronSource.isInterstitialReady() && !IronSource.isInterstitialPlacementCapped(placementId);
        }
    }

    /**
     * This method will be called by the AdMixer SDK when a particular instance of the adapter is no longer needed.
     * Hence you should dispose of any resources held by the class at this point.
     */
    public void destroy() {
        // IronSource keeps the listener set last, which may be a later request's, so it stays set
        // and this request's listener lets go of its controller.
        if (listener != null) {
            listener.mAVC = null;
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
