/*
 * Loads an HMS Ads InterstitialAd for a mediated interstitial request and shows it later on
 * demand. requestAd must run first: it stores the activity weakly, attaches a HuaweiAdListener so
 * load, failure and display events reach the controller, and starts the load. show and isReady
 * then use the stored ad and activity. destroy, also reached through onDestroy, clears the ad and
 * listener, after which isReady returns false and show only logs.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.briteren.sdk.MediatedInterstitialAdView;
import net.briteren.sdk.MediatedInterstitialAdViewController;
import net.briteren.sdk.TargetingParameters;
import net.briteren.sdk.utils.Clog;

public class HuaweiInterstitialAdView implements MediatedInterstitialAdView {
    /**
     * Held weakly so this adapter does not keep the activity alive; once the activity is
     * collected, show logs instead of displaying.
     */
    private WeakReference<Activity> weakReference;
    private InterstitialAd interstitialAd;
    private HuaweiAdListener adListener;

    @Override
    public void requestAd(final MediatedInterstitialAdViewController mIC, final Activity activity, final String parameter,
                          final String uid, final TargetingParameters tp, final HashMap<String, Object> customTargeting) {

        weakReference = new WeakReference<>(activity);
        adListener = new HuaweiAdListener(mIC);

        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdListener(adListener);
        interstitialAd.setAdId(uid);
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);

    }

    @Override
    public void show() {
        // The activity is checked first, so when both the activity and the ad are missing, only
        // the activity message is logged.
        if (weakReference != null && weakReference.get() != null) {
            if (interstitialAd != null) {
                interstitialAd.show(weakReference.get());
            } else {
                Clog.d(Clog.mediationLogTag, "Show called while interstitial ad was unavailable");
            }
        } else {
            Clog.d(Clog.mediationLogTag, "Show called while activity is null");
        }
    }

    @Override
    public boolean isReady() {
        if (interstitialAd != null) {
            // Before requestAd or after destroy the ad is null, and this returns false without
            // calling the SDK.
            return interstitialAd.isLoaded();
        }
        return false;
    }

    @Override
    public void destroy() {
        interstitialAd = null;
        adListener = null;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        destroy();
    }
}
