package net.briteren.sdk;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;

/**
 * A banner adapter. requestAd returns the view that the banner shows once the adapter reports
 * onAdLoaded to its controller.
 */
public interface MediatedBannerAdView extends MediatedAdView {
    View requestAd(MediatedBannerAdViewController mBC, Activity activity, String parameter, String uid,
                   int width, int height, TargetingParameters tp, HashMap<String, Object> customTargeting);
}
