/*
 * Interstitial adapter: requestAd reports through its controller, and InterstitialAdView calls
 * isReady and show only after onAdLoaded.
 */
package net.briteren.sdk;

import android.app.Activity;

import java.util.HashMap;

/**
 * An interstitial adapter.
 */
public interface MediatedInterstitialAdView extends MediatedAdView {
    void requestAd(MediatedInterstitialAdViewController mIC, Activity activity, String parameter, String uid,
                   TargetingParameters tp, HashMap<String, Object> customTargeting);

    void show();

    boolean isReady();
}
