/*
 * Requests one native ad from the Smaato SDK for the mediation layer and hands every outcome to a
 * SmaatoNativeAdListener that reports back to the given controller.
 */
package net.briteren.sdk.mediatednativead;

import android.app.Activity;
import android.content.Context;

import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.NativeAdRequest;
import com.smaato.sdk.sys.Lifecycling;

import net.briteren.sdk.MediatedNativeAd;
import net.briteren.sdk.MediatedNativeAdController;
import net.briteren.sdk.TargetingParameters;

public class SmaatoNativeAd implements MediatedNativeAd {

    @Override
    public void requestNativeAd(Context context, String id, String uid,
                                MediatedNativeAdController controller, TargetingParameters tp) {
        // The uid argument, not id, becomes the ad space ID, and image assets are asked for as
        // drawables so the response can turn them straight into bitmaps.
        NativeAdRequest adRequest = NativeAdRequest.builder()
                .adSpaceId(uid)
                .shouldReturnUrlsForImageAssets(false) // do not return image URL, instead return an actual image drawable
                .build();

        SmaatoNativeAdListener listener = new SmaatoNativeAdListener(controller);
        // The context is cast to Activity so Lifecycling can tie the load to that activity's
        // lifecycle.
        NativeAd.loadAd(Lifecycling.of((Activity) context), adRequest, listener);
    }
}
