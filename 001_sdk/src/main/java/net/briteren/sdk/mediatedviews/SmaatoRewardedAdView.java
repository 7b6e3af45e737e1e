/*
 * Adapts the Smaato rewarded SDK to the mediated rewarded interface in the same way as the
 * interstitial adapter. requestAd starts a load through RewardedInterstitial.loadAd with a
 * SmaatoRewardedListener. That listener's load callback stores the ad here before the controller
 * is notified. isReady and show work only on that stored ad.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;

import com.smaato.sdk.rewarded.RewardedInterstitial;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

import java.util.HashMap;

import net.briteren.sdk.MediatedRewardedAdView;
import net.briteren.sdk.MediatedRewardedAdViewController;
import net.briteren.sdk.TargetingParameters;

public class SmaatoRewardedAdView implements MediatedRewardedAdView {

    private SmaatoRewardedListener listener;
    private RewardedInterstitialAd rewardedAd;

    @Override
    public void requestAd(MediatedRewardedAdViewController mRC, Activity activity, String parameter, String uid,
                          TargetingParameters tp, HashMap<String, Object> customTargeting) {

        SmaatoRewardedListener.SmaatoRewardedLoadedListener loadedListener;
        // Runs from the listener's onAdLoaded, and is the only place where rewardedAd is set.
        loadedListener = new SmaatoRewardedListener.SmaatoRewardedLoadedListener() {
            @Override
            public void onRewardedLoaded(RewardedInterstitialAd ad) {
                rewardedAd = ad;
            }
        };
        listener = new SmaatoRewardedListener(mRC, loadedListener);

        RewardedInterstitial.loadAd(uid, listener);
    }

    @Override
    public void show() {
        // Does nothing when no ad has loaded, after destroy, or once the SDK reports the ad as
        // unavailable for presentation. Unlike the interstitial, showAd takes no Activity.
        if (isReady() && rewardedAd != null) {
            rewardedAd.showAd();
        }
    }

    @Override
    public boolean isReady() {
        if (rewardedAd != null) {
            return rewardedAd.isAvailableForPresentation();
        } else {
            return false;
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

    }

    @Override
    public void destroy() {
        listener = null;
        rewardedAd = null;
    }

}
