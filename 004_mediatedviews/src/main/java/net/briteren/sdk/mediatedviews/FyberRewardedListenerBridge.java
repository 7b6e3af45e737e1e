/*
 * Sends the static Rewarded API's callbacks on to per-placement listeners. One lazily created
 * instance maps placement ids to listeners. Ad views add their listener before requesting and
 * remove it on destroy. Each callback looks up its placement id and forwards the event, or drops
 * it when none is registered. Show failure and unavailability arrive without a reason and are
 * forwarded with UNABLE_TO_FILL, while completion passes the SDK's reward flag through unchanged.
 */
package net.briteren.sdk.mediatedviews;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.rewarded.RewardedListener;

import java.util.HashMap;
import java.util.Map;

import net.briteren.sdk.ResultCode;
import net.briteren.sdk.utils.Clog;

public class FyberRewardedListenerBridge implements RewardedListener {

    /**
     * Events as a listener receives them, with failures already expressed as a ResultCode.
     */
    public interface FyberRewardedListener {
        void onShow(String placementId);

        void onClick(String placementId);

        void onHide(String placementId);

        void onShowFailure(String placementId, ResultCode errorCode);

        void onAvailable(String placementId);

        void onUnavailable(String placementId, ResultCode errorCode);

        void onCompletion(String placementId,boolean userRewarded);

        void onRequestStart(String placementId);

    }

    /**
     * At most one listener per placement id; the first one added stays until it is removed.
     */
    private Map<String, FyberRewardedListener> listenerMap = new HashMap<>();
    /**
     * Shared by every rewarded view and created on the first getInstance call.
     */
    private static FyberRewardedListenerBridge bridge;

    private FyberRewardedListenerBridge() {}

    static FyberRewardedListenerBridge getInstance() {
        if (bridge == null) {
            bridge = new FyberRewardedListenerBridge();
        }
        return bridge;
    }

    /**
     * Null listeners are logged and skipped. A second listener for an id that is already taken is
     * only logged, not stored, so that view receives no events until the first listener is
     * removed.
     */
    void addListener(String placementId, FyberRewardedListener listener) {
        if (listener == null) {
            Clog.w(Clog.mediationLogTag,
                    "No set listener for placementId " + placementId + " because no listener was passed in.");
            return;
        }

        if (listenerMap.get(placementId) != null) {
            Clog.d(Clog.mediationLogTag,
                    "A banner listener has already been set for placementId" + placementId
                    + ". Only one banner listener per placementId.");
        } else {
            listenerMap.put(placementId, listener);
        }
    }

    /**
     * Identity check, so a view whose add was refused cannot remove the listener that another view
     * registered.
     */
    void removeListener(String placementId, FyberRewardedListener listener) {
        if (listenerMap.containsKey(placementId) && listenerMap.get(placementId) == listener) {
            listenerMap.remove(placementId);
        }
    }

    @Override
    public void onShow(String placementId, ImpressionData impressionData) {
        FyberRewardedListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onShow(placementId);
        }
    }

    @Override
    public void onClick(String placementId) {
        FyberRewardedListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onClick(placementId);
        }
    }

    @Override
    public void onHide(String placementId) {
        FyberRewardedListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onHide(placementId);
        }
    }

    /**
     * ImpressionData carries no failure reason, so the failure is reported as UNABLE_TO_FILL.
     */
    @Override
    public void onShowFailure(String placementId, ImpressionData impressionData) {
        FyberRewardedListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onShowFailure(placementId, ResultCode.UNABLE_TO_FILL);
        }
    }

    @Override
    public void onAvailable(String placementId) {
        FyberRewardedListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onAvailable(placementId);
        }
    }

    /**
     * This callback gives no reason either, so UNABLE_TO_FILL is used.
     */
    @Override
    public void onUnavailable(String placementId) {
        FyberRewardedListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onUnavailable(placementId, ResultCode.UNABLE_TO_FILL);
        }
    }

    /**
     * userRewarded is passed on as it is, and the listener decides whether to report a reward.
     */
    @Override
    public void onCompletion(String placementId, boolean userRewarded) {
        FyberRewardedListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onCompletion(placementId, userRewarded);
        }
    }

    @Override
    public void onRequestStart(String placementId) {
        FyberRewardedListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onRequestStart(placementId);
        }
    }
}
