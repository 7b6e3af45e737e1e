/*
 * Wraps an AppLovin MAX interstitial for the SDK's mediation layer. requestAd creates a new
 * MaxInterstitialAd for the given ad unit id, attaches a listener bound to the controller and
 * starts loading; show and isReady then act on that stored instance. Before requestAd, or after
 * destroy, the instance is null, so show does nothing and isReady returns false.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.HashMap;

import net.briteren.sdk.MediatedInterstitialAdView;
import net.briteren.sdk.MediatedInterstitialAdViewController;
import net.briteren.sdk.TargetingParameters;

public class AppLovinInterstitialAd implements MediatedInterstitialAdView {
    private AppLovinInterstitialAdListener listener;
    private MaxInterstitialAd interstitialAd;

    @Override
    public void requestAd(final MediatedInterstitialAdViewController mIC, final Activity activity, final String parameter, final String uuid,
                          final TargetingParameters tp, final HashMap<String, Object> customTargeting) {
        listener = new AppLovinInterstitialAdListener(mIC, this.getClass().getSimpleName());

        interstitialAd = new MaxInterstitialAd(uuid, activity);
        interstitialAd.setListener(listener);
        interstitialAd.loadAd();
    }

    @Override
    public void destroy() {
        if(interstitialAd != null) {
            // Detaching the listener first keeps callbacks from a destroyed ad away from the
            // controller. The null check above makes repeated calls harmless.
            interstitialAd.setListener(null);
            listener = null;
            interstitialAd.destroy();
            interstitialAd = null;
        }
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

    @Override
    public void show() {
        if(interstitialAd != null) {
            interstitialAd.showAd();
        }
    }

    @Override
    public boolean isReady() {
        if(interstitialAd != null) {
            return interstitialAd.isReady();
        } else {
            return false;
        }
    }
}
