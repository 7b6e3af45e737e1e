/*
 * Native adapter: requestNativeAd gets the entry's param and id and reports back through the
 * controller.
 */
package net.briteren.sdk;

import android.content.Context;

/**
 * A native adapter.
 */
public interface MediatedNativeAd {
    void requestNativeAd(Context context, String id, String uid, MediatedNativeAdController controller,
                         TargetingParameters tp);
}
