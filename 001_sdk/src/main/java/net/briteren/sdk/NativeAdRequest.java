/*
 * Loads one native ad by running a Mediation over the ad server's entries. Each adapter is made by
 * reflection and given a Controller tied to its attempt. The first current attempt to load reaches
 * the listener, and failures move on to the next entry. Impression, view and click events go
 * straight to that entry's tracking URLs.
 */
package net.briteren.sdk;

import android.content.Context;

import net.briteren.sdk.utils.StringUtil;

/**
 * Loads a native ad: asks the ad server for the placement and tries the native networks it names
 * in order. The loaded ad's impression, view and click reach the ad server's tracking URLs for it.
 */
public class NativeAdRequest {
    private final Context context;
    private final String placementId;
    private NativeAdRequestListener listener;
    private Mediation mediation;

    public NativeAdRequest(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setListener(NativeAdRequestListener listener) {
        this.listener = listener;
    }

    /**
     * An empty placement id fails at once with INVALID_REQUEST, without asking the ad server.
     */
    public void loadAd() {
        // Cancelling the previous load turns its late adapter callbacks into no-ops, so only the
        // newest load reports.
        if (mediation != null) {
            mediation.cancel();
        }
        if (StringUtil.isEmpty(placementId)) {
            reportFailure(ResultCode.INVALID_REQUEST);
            return;
        }
        mediation = new Mediation() {
            @Override
            void request(AdServerRequest.Entry entry) throws ReflectiveOperationException {
                // A class that isn't a MediatedNativeAd throws ClassCastException, which Mediation
                // counts as INTERNAL_ERROR for this entry.
                MediatedNativeAd adapter = (MediatedNativeAd) Class.forName(entry.className)
                        .getDeclaredConstructor().newInstance();
                adapter.requestNativeAd(context, entry.param, entry.id, new Controller(this, attempt(), entry),
                        new TargetingParameters());
            }

            @Override
            void onFailed(ResultCode errorCode) {
                reportFailure(errorCode);
            }
        };
        // No extra query: native requests send only the placement id.
        mediation.start(placementId, "");
    }

    private void reportFailure(ResultCode errorCode) {
        if (listener != null) {
            listener.onAdFailed(errorCode);
        }
    }

    private class Controller implements MediatedNativeAdController {
        private final Mediation load;
        private final int attempt;
        private final AdServerRequest.Entry entry;

        Controller(Mediation load, int attempt, AdServerRequest.Entry entry) {
            this.load = load;
            this.attempt = attempt;
            this.entry = entry;
        }

        @Override
        public void onAdLoaded(NativeAdResponse response) {
            // loaded returns true only for the current attempt of an active load, so a repeated or
            // stale load is dropped.
            if (load.loaded(attempt) && listener != null) {
                listener.onAdLoaded(response);
            }
        }

        @Override
        public void onAdFailed(ResultCode errorCode) {
            // The next entry is tried only when this attempt is current. Stale failures are
            // ignored.
            load.failed(attempt, errorCode);
        }

        @Override
        public void onAdImpression() {
            // Tracking is not tied to the load's state: any adapter built for this entry reports
            // to its own entry's URL, and a null URL is skipped.
            AdServerRequest.track(entry.impressionUrl);
        }

        @Override
        public void onAdConfirmationView() {
            AdServerRequest.track(entry.viewUrl);
        }

        @Override
        public void onAdClicked() {
            AdServerRequest.track(entry.clickUrl);
        }
    }
}
