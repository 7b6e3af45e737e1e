/*
 * Sends the static Interstitial API's callbacks on to per-placement listeners. One lazily created
 * instance holds a map from placement id to listener. Ad views add their listener before
 * requesting and remove it on destroy. Each callback looks up its placement id and forwards the
 * event, or drops it when no listener is registered. The SDK's show-failure and unavailable
 * callbacks carry no failure reason, so both are forwarded with UNABLE_TO_FILL.
 */
package net.briteren.sdk.mediatedviews;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.HashMap;
import java.util.Map;

import net.briteren.sdk.ResultCode;
import net.briteren.sdk.utils.Clog;

public class FyberInterstitialListenerBridge implements InterstitialListener {

    public interface FyberInterstitialListener {
        void onShow(String placementId);

        void onClick(String placementId);

        void onHide(String placementId);

        void onShowFailure(String placementId, ResultCode errorCode);

        void onAvailable(String placementId);

        void onUnavailable(String placementId, ResultCode errorCode);

        void onRequestStart(String placementId);

    }

    /**
     * At most one listener per placement id; the first one added stays until it is removed.
     */
    private Map<String, FyberInterstitialListener> listenerMap = new HashMap<>();
    /**
     * Shared by every interstitial view and created on the first getInstance call.
     */
    private static FyberInterstitialListenerBridge bridge;

    private FyberInterstitialListenerBridge() {}

    static FyberInterstitialListenerBridge getInstance() {
        if (bridge == null) {
            bridge = new FyberInterstitialListenerBridge();
        }
        return bridge;
    }

    /**
     * Null listeners are logged and skipped. A second listener for an id that is already taken is
     * not stored, so the second view gets no events for that id.
     */
    void addListener(String placementId, FyberInterstitialListener listener) {
        if (listener == null) {
            Clog.w(Clog.mediationLogTag,
                    "No set listener for placementId " + placementId + " because no listener was passed in.");
            return;
        }

        if (listenerMap.get(placementId) != null) {
            Clog.d(Clog.mediationLogTag,
                    "A banner listener has already been set for placementId " + placementId
                    + ". Only one banner listener per placementId.");
        } else {
            listenerMap.put(placementId, listener);
        }
    }

    /**
     * Identity check, so a view can only remove the listener it added itself.
     */
    void removeListener(String placementId, FyberInterstitialListener listener) {
        if (listenerMap.containsKey(placementId) && listenerMap.get(placementId) == listener) {
            listenerMap.remove(placementId);
        }
    }

    @Override
    public void onShow(String placementId, ImpressionData impressionData) {
        FyberInterstitialListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onShow(placementId);
        }
    }

    @Override
    public void onClick(String placementId) {
        FyberInterstitialListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onClick(placementId);
        }
    }

    @Override
    public void onHide(String placementId) {
        FyberInterstitialListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onHide(placementId);
        }
    }


    /**
     * The SDK passes ImpressionData rather than a reason, so the failure is reported as
     * UNABLE_TO_FILL.
     */
    @Override
    public void onShowFailure(String placementId, ImpressionData impressionData) {
        FyberInterstitialListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onShowFailure(placementId, ResultCode.UNABLE_TO_FILL);
        }
    }

    @Override
    public void onAvailable(String placementId) {
        FyberInterstitialListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onAvailable(placementId);
        }
    }

    /**
     * This callback gives no reason either, so UNABLE_TO_FILL is used.
     */
    @Override
    public void onUnavailable(String placementId) {
        FyberInterstitialListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onUnavailable(placementId, ResultCode.UNABLE_TO_FILL);
        }
    }

    @Override
    public void onRequestStart(String placementId) {
        FyberInterstitialListener listener = listenerMap.get(placementId);
        if (listener != null) {
            listener.onRequestStart(placementId);
        }
    }
}
