/*
 * Rewarded adapter: requestAd reports loading, failures, earned rewards and failed shows through
 * its controller, besides show and isReady.
 */
package net.briteren.sdk;

import android.app.Activity;

import java.util.HashMap;

/**
 * A rewarded adapter.
 */
public interface MediatedRewardedAdView extends MediatedAdView {
    void requestAd(MediatedRewardedAdViewController mRC, Activity activity, String parameter, String uid,
                   TargetingParameters tp, HashMap<String, Object> customTargeting);

    void show();

    boolean isReady();
}
