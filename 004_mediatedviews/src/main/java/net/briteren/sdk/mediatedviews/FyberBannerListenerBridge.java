/*
 * Sends Fyber's banner callbacks on to per-placement listeners. One lazily created instance keeps
 * a map from placement id to listener. Ad views add their listener before requesting and remove it
 * on destroy. Each SDK callback looks up the listener for its placement id and forwards the event,
 * and on the error path it first turns the Fyber failure reason into a mediation result code.
 */
package net.briteren.sdk.mediatedviews;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.banner.BannerError;
import com.fyber.fairbid.ads.banner.BannerListener;

import java.util.HashMap;
import java.util.Map;

import net.briteren.sdk.ResultCode;
import net.briteren.sdk.utils.Clog;

public class FyberBannerListenerBridge implements BannerListener {

    /**
     * Holds at most one listener per placement id; the first one added keeps the slot until it is
     * removed.
     */
    private Map<String, FyberBannerListener> listenerMap = new HashMap<>();
    /**
     * Shared by every banner view; created on the first getInstance call.
     */
    private static FyberBannerListenerBridge bridge;

    /**
     * Events as a listener receives them, with errors already turned into a ResultCode.
     */
    public interface FyberBannerListener {
        void onError(String placementId, ResultCode errorCode);

        void onLoad(String placementId);

        void onShow(String placementId);

        void onClick(String placementId);

        void onRequestStart(String placementId);

    }

    private FyberBannerListenerBridge() {}

    static FyberBannerListenerBridge getInstance() {
        if (bridge == null) {
            bridge = new FyberBannerListenerBridge();
        }
        return bridge;
    }

    /**
     * A null listener is logged and ignored. If the id already has a listener, the new one is not
     * stored, so its events never arrive until the old one is removed.
     */
    void addListener(String placementId, FyberBannerListener listener) {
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

    void removeListener(String placementId, FyberBannerListener listener) {
        // Removes the entry only when the stored listener is the same object, so a view whose add
        // was refused cannot drop another view's listener.
        if (listenerMap.containsKey(placementId) && listenerMap.get(placementId) == listener) {
            listenerMap.remove(placementId);
        }
    }

    @Override
    public void onError(String placementId, final BannerError bannerError) {
        final ResultCode errorCode;
        // The code is computed even when no listener is registered. For example, TIMEOUT gives
        // NETWORK_ERROR and BAD_CREDENTIALS gives INVALID_REQUEST.
        switch (bannerError.getFailure()) {
            case CAPPED:
            case SKIPPED:
            case UNKNOWN:
            case NO_FILL:
            case UNAVAILABLE:
                errorCode = ResultCode.UNABLE_TO_FILL;
                break;
            // Any failure not listed in another case falls to default and is reported as
            // INTERNAL_ERROR.
            case INTERNAL:
            default:
                errorCode = ResultCode.INTERNAL_ERROR;
                break;
            case TIMEOUT:
            case REMOTE_ERROR:
            case NETWORK_ERROR:
                errorCode = ResultCode.NETWORK_ERROR;
                break;
            case CONFIGURATION_ERROR:
            case BAD_CREDENTIALS:
                errorCode = ResultCode.INVALID_REQUEST;
                break;
        }
        // Events for placements with no registered listener are dropped without a log.
        FyberBannerListener listener = listenerMap.get(placementId);

        if (listener != null) {
            listener.onError(placementId, errorCode);
        }
    }

    @Override
    public void onLoad(String placementId) {
        FyberBannerListener listener = listenerMap.get(placementId);

        if (listener != null) {
            listener.onLoad(placementId);
        }
    }

    @Override
    public void onShow(String placementId, ImpressionData impressionData) {
        FyberBannerListener listener = listenerMap.get(placementId);

        if (listener != null) {
            listener.onShow(placementId);
        }
    }

    @Override
    public void onClick(String placementId) {
        FyberBannerListener listener = listenerMap.get(placementId);

        if (listener != null) {
            listener.onClick(placementId);
        }
    }

    @Override
    public void onRequestStart(String placementId) {
        FyberBannerListener listener = listenerMap.get(placementId);

        if (listener != null) {
            listener.onRequestStart(placementId);
        }
    }
}
