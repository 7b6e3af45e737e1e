/*
 * Turns Smaato native ad callbacks into calls on the mediation controller. A successful load wraps
 * the renderer in a SmaatoNativeAdResponse, fills its assets and passes it on, while this listener
 * keeps only a weak reference for later TTL, click and impression forwarding. Load failures are
 * mapped from Smaato error values onto ResultCode values. After an impression, a check delayed by
 * one second on the main thread reports a confirmation view when at least half of the registered
 * view is on screen.
 */
package net.briteren.sdk.mediatednativead;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.NativeAdError;
import com.smaato.sdk.nativead.NativeAdRenderer;

import java.lang.ref.WeakReference;

import net.briteren.sdk.MediatedNativeAdController;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.utils.Clog;

public class SmaatoNativeAdListener implements NativeAd.Listener {

    private final MediatedNativeAdController controller;
    /**
     * Weak, so this listener never keeps the response alive; it stays null until a load succeeds,
     * and every later callback checks it before use.
     */
    private WeakReference<SmaatoNativeAdResponse> response;


    public SmaatoNativeAdListener(MediatedNativeAdController controller) {
        this.controller = controller;
    }


    @Override
    public void onAdLoaded(@NonNull NativeAd nativeAd, @NonNull NativeAdRenderer nativeAdRenderer) {
        SmaatoNativeAdResponse response = new SmaatoNativeAdResponse(nativeAdRenderer);
        // setResources fails only for a null renderer; that case is reported as an internal error
        // and no response reference is stored.
        if (response.setResources(nativeAdRenderer)) {
            this.response = new WeakReference<SmaatoNativeAdResponse>(response);
            controller.onAdLoaded(response);
        } else {
            controller.onAdFailed(ResultCode.INTERNAL_ERROR);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull NativeAd nativeAd, @NonNull NativeAdError nativeAdError) {
        Clog.d(Clog.mediationLogTag, "Smaato:" + nativeAdError.toString());

        // Any enum value not listed below leaves handled false, falls back to INTERNAL_ERROR and
        // is logged as a warning, so the controller always hears of the failure.
        boolean handled = false;
        ResultCode resultCode = ResultCode.INTERNAL_ERROR;

        switch (nativeAdError) {
            case NO_AD_AVAILABLE:
                resultCode = ResultCode.UNABLE_TO_FILL;
                handled = true;
                break;
            case INVALID_REQUEST:
                resultCode = ResultCode.INVALID_REQUEST;
                handled = true;
                break;
            case NETWORK_ERROR:
                resultCode = ResultCode.NETWORK_ERROR;
                handled = true;
                break;
            case INTERNAL_ERROR:
                resultCode = ResultCode.INTERNAL_ERROR;
                handled = true;
                break;
            // No matching ResultCode is used for a full cache, so it is reported as an internal
            // error.
            case CACHE_LIMIT_REACHED:
                resultCode = ResultCode.INTERNAL_ERROR;
                handled = true;
                break;
        }

        if (!handled) {
            Clog.w(Clog.mediationLogTag, "Unhandled Smaato error code: " + nativeAdError.toString());
        }

        // Notify the mediation adapter of any error.
        controller.onAdFailed(resultCode);
    }

    @Override
    public void onTtlExpired(@NonNull NativeAd nativeAd) {
        // Expiry is forwarded only while the response is still reachable; otherwise the callback
        // is dropped.
        if (response != null && response.get() != null) {
            response.get().onTtlExpired();
        }
    }

    @Override
    public void onAdImpressed(@NonNull NativeAd nativeAd) {
        if (controller != null) {
            controller.onAdImpression();
        }
        // The check runs on the main looper because view geometry must be read on the UI thread,
        // and it waits 1000 ms after the impression.
        Handler confHandler = new Handler(Looper.getMainLooper());
        confHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Within that second the response may have been collected or never registered a
                // view; in either case no confirmation is sent.
                if (response == null || response.get() == null) {
                    return;
                }
                WeakReference<View> viewWeakReference = response.get().getViewWeakReference();
                if (viewWeakReference == null || viewWeakReference.get() == null) {
                    return;
                }
                View nativeAdView = viewWeakReference.get();
                if (isHalfVisible(nativeAdView) && controller != null) {
                    controller.onAdConfirmationView();
                }
            }
        }, 1000);
    }


    /**
     * Compares on-screen area with full area. Example: a 200x100 view showing 200x50 gives
     * 100*10000 >= 50*20000, so true; showing 200x49 gives 980000 < 1000000, so false.
     */
    private boolean isHalfVisible(View view) {

        Rect visibility = new Rect();

        // getGlobalVisibleRect returns false when no part of the view is visible, which ends the
        // check early.
        if (!view.getGlobalVisibleRect(visibility)) {
            return false;
        }


        final int visibleArea = visibility.height() * visibility.width();
        final int totalArea = view.getHeight() * view.getWidth();
        // A view of zero size, such as one not yet laid out, never counts as visible, so no
        // division-free ratio is formed against zero.
        if (totalArea <= 0) {
            return false;
        }
        // At least half of the view's area must be on screen
        return (100 * visibleArea) >= (50 * totalArea);
    }


    @Override
    public void onAdClicked(@NonNull NativeAd nativeAd) {
        // The click goes first to the response's listener, which exists only once views are
        // registered, and then to the controller.
        if (response != null) {
            SmaatoNativeAdResponse res = response.get();
            if (res != null) res.onAdClicked();
        }
        if (controller != null) {
            controller.onAdClicked();
        }
    }
}
