/*
 * Connects one Fyber rewarded placement to the mediation rewarded interface. requestAd registers a
 * listener with the shared rewarded bridge, points the static Rewarded API at it and starts a
 * request. Availability, show, hide and completion events then reach the controller through the
 * bridge. show and isReady rely on the placement id and activity that requestAd stores.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;

import com.fyber.fairbid.ads.Rewarded;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.briteren.sdk.MediatedRewardedAdView;
import net.briteren.sdk.MediatedRewardedAdViewController;
import net.briteren.sdk.TargetingParameters;
import net.briteren.sdk.utils.Clog;

public class FyberRewardedAdView implements MediatedRewardedAdView {
    private FyberRewardedListener listener;
    private String placementId;
    /**
     * Weak, so the activity can be collected; show logs and returns if the activity is gone.
     */
    private WeakReference<Activity> weakReference;

    @Override
    public void requestAd(MediatedRewardedAdViewController mRC, Activity mActivity, String serverParameter, String mPlacementID, TargetingParameters tp, HashMap<String, Object> customTargeting) {
        placementId = mPlacementID;
        weakReference = new WeakReference<>(mActivity);

        listener = new FyberRewardedListener(placementId,mRC);
        FyberRewardedListenerBridge.getInstance().addListener(placementId, listener);
        Rewarded.setRewardedListener(FyberRewardedListenerBridge.getInstance());

        // Request rewarded ad
        Rewarded.request(placementId);
    }

    @Override
    public void show() {
        // Requires requestAd to have run first, because weakReference is set only there.
        if (weakReference.get() != null) {
            // If no ad is available, the call only logs and the controller hears nothing.
            if (isReady()) {
                Clog.d(Clog.mediationLogTag, "Showing Fyber rewarded ad.");
                Rewarded.show(placementId, weakReference.get());
            } else {
                Clog.e(Clog.mediationLogTag, "Fyber rewarded ad not ready for placementId " + placementId);
            }
        } else {
            Clog.d(Clog.mediationLogTag, "Activity or placementId doesn't available.");
        }
    }

    @Override
    public boolean isReady() {
        boolean isReady = false;
        // Returns false before requestAd, without calling Fyber.
        if (placementId != null) {
            isReady = Rewarded.isAvailable(placementId);
        }
        return isReady;
    }

    @Override
    public void destroy() {
        // Stops requesting, then removes this instance's listener, but only if it is the one
        // stored for the id.
        Rewarded.stopRequesting(placementId);
        FyberRewardedListenerBridge.getInstance().removeListener(placementId, listener);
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
