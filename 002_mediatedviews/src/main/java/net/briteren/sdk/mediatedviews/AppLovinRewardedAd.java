/*
 * Wraps an AppLovin MAX rewarded ad. requestAd gets a MaxRewardedAd for the ad unit id through
 * getInstance, attaches a listener bound to the controller and starts loading; show and isReady
 * then work on that stored instance. Until requestAd runs, or after destroy clears the instance,
 * show does nothing and isReady returns false.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;

import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;

import net.briteren.sdk.MediatedRewardedAdView;
import net.briteren.sdk.MediatedRewardedAdViewController;
import net.briteren.sdk.TargetingParameters;

public class AppLovinRewardedAd implements MediatedRewardedAdView {
    private AppLovinRewardedAdListener listener;
    private MaxRewardedAd rewardedAd;

    @Override
    public void requestAd(final MediatedRewardedAdViewController mRC, final Activity activity, final String parameter, final String uuid,
                          final TargetingParameters tp, final HashMap<String, Object> customTargeting) {

        listener = new AppLovinRewardedAdListener(mRC, this.getClass().getSimpleName());

        // Obtained from getInstance keyed by uuid rather than constructed, unlike the interstitial
        // wrapper.
        rewardedAd = MaxRewardedAd.getInstance(uuid, activity);
        rewardedAd.setListener(listener);
        rewardedAd.loadAd();
    }

    @Override
    public void destroy() {
        if(rewardedAd != null) {
            // The listener is removed before destroy so that late callbacks never reach the
            // controller.
            rewardedAd.setListener(null);
            listener = null;
            rewardedAd.destroy();
            rewardedAd = null;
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
        if(rewardedAd != null) {
            rewardedAd.showAd();
        }
    }

    @Override
    public boolean isReady() {
        if(rewardedAd != null) {
            return rewardedAd.isReady();
        } else {
            return false;
        }
    }
}
