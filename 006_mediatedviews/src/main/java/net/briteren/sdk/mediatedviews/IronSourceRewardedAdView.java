package net.briteren.sdk.mediatedviews;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.briteren.sdk.MediatedRewardedAdView;
import net.briteren.sdk.MediatedRewardedAdViewController;
import net.briteren.sdk.TargetingParameters;
import net.briteren.sdk.utils.StringUtil;

/**
 * Adapter for ironSource rewarded video. The listener is registered through a static IronSource
 * call, and this adapter makes no load call.
 */
public class IronSourceRewardedAdView implements MediatedRewardedAdView {

    private WeakReference<Activity> weakReference;
    private String placementId;
    private IronSourceRewardedListener listener;

    /*
     The MediatedRewardedAdViewController will call this method when it receives a response
     from the ad server with information required to mediate an ad from a third-party mediated SDK.
      */
    @Override
    public void requestAd(final MediatedRewardedAdViewController mRC, Activity activity, String parameter, String uid, final TargetingParameters tp, final HashMap<String, Object> customTargeting) {

        weakReference = new WeakReference<>(activity);
        this.placementId = uid;
        listener = new IronSourceRewardedListener(mRC, this.placementId);
        // The listener is set before availability is checked, so an availability change that
        // follows is delivered to it.
        IronSource.setRewardedVideoListener(listener);
        // no explicit load call; report at once if a video is already available
        if (IronSource.isRewardedVideoAvailable()) {
            // Reported as the listener reports availability, so a capped placement fails with
            // UNABLE_TO_FILL. A later availability change can also reach the listener, so the
            // controller may see onAdLoaded more than once.
            listener.onRewardedVideoAvailabilityChanged(true);
        }
    }

    /**
     * This method will be called by the AdMixer SDK when the right condition to
     * show a rewarded ad has been met i.e. onAdLoaded has been called.
     * <p/>
     * If it was decided that the ad shouldn't be shown to the user when onAdLoaded was called,
     * then this method can safely be ignored.
     */
    @Override
    public void show() {
        // When not ready, show does nothing and reports nothing to the controller.
        if (isReady()) {
            if (placementId == null || StringUtil.isEmpty(placementId)) {
                // show IronSource RewardedVideo ad
                IronSource.showRewardedVideo();
            } else {
                // show IronSource RewardedVideo ad for specific placement
                IronSource.showRewardedVideo(placementId);
            }
        }
    }

    /**
     * This method will be called by the AdMixer SDK to get the availability of a rewarded ad.
     *
     * @return true if is available
     */
    @Override
    public boolean isReady() {
        // With a placement, a capped placement counts as not ready even when a video is available.
        if (placementId == null || StringUtil.isEmpty(placementId)) {
            //check IronSource Rewarded video ad availability and return the answer
            return IronSource.isRewardedVideoAvailable();
        } else {
            //check IronSource Rewarded video ad availability and return the answer
            return IronSource.isRewardedVideoAvailable() && !IronSource.isRewardedVideoPlacementCapped(placementId);
        }
    }

    /**
     * This method will be called by the AdMixer SDK when a particular instance of the adapter is no longer needed.
     * Hence you should dispose of any resources held by the class at this point.
     */
    @Override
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
