/*
 * Loads an HMS Ads RewardAd for a mediated rewarded request and shows it on demand, splitting
 * events between two listeners built around the same controller. HuaweiRewardAdLoadListener gets
 * the load outcome from loadAd, and HuaweiRewardAdStatusListener gets open, close, show-failure
 * and reward events from show. requestAd must come before show and isReady. destroy, reached
 * through onDestroy, clears the ad and both listeners, so later calls only log or return false.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.RewardAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import net.briteren.sdk.MediatedRewardedAdView;
import net.briteren.sdk.MediatedRewardedAdViewController;
import net.briteren.sdk.TargetingParameters;
import net.briteren.sdk.utils.Clog;

public class HuaweiRewardedAdView implements MediatedRewardedAdView {
    private WeakReference<Activity> weakReference;
    private RewardAd rewardAd;
    private HuaweiRewardAdLoadListener adLoadListener;
    private HuaweiRewardAdStatusListener adStatusListener;

    @Override
    public void requestAd(final MediatedRewardedAdViewController mRC, final Activity activity, final String parameter,
                          final String uid, final TargetingParameters tp, final HashMap<String, Object> customTargeting) {

        weakReference = new WeakReference<>(activity);
        adLoadListener = new HuaweiRewardAdLoadListener(mRC);
        adStatusListener = new HuaweiRewardAdStatusListener(mRC);
        // Unlike the interstitial, the ad unit id goes into the constructor, and the load listener
        // is passed with each loadAd call instead of being set on the ad.
        rewardAd = new RewardAd(activity, uid);
        AdParam adParam = new AdParam.Builder().build();
        rewardAd.loadAd(adParam, adLoadListener);
    }

    @Override
    public void show() {
        if (weakReference != null && weakReference.get() != null) {
            if (rewardAd != null) {
                // The status listener is supplied here, so reward, close and show-failure events
                // are tied to this show call.
                rewardAd.show(weakReference.get(), adStatusListener);
            } else {
                Clog.d(Clog.mediationLogTag, "Show called while reward was unavailable");
            }
        } else {
            Clog.d(Clog.mediationLogTag, "Show called while activity is null");
        }
    }

    @Override
    public boolean isReady() {
        if (rewardAd != null) {
            return rewardAd.isLoaded();
        }
        return false;
    }

    @Override
    public void destroy() {
        rewardAd = null;
        adStatusListener = null;
        adLoadListener = null;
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
