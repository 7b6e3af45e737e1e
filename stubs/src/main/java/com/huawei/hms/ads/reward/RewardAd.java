package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;

import net.briteren.stubs.MainThread;

/**
 * Stand-in for Huawei's Ads SDK: a rewarded ad that loads for a non-empty ad id and fails with
 * INVALID_REQUEST for an empty one; shown once, it opens, rewards REWARD_AMOUNT of REWARD_NAME and
 * closes; shown again, it fails to show with NOT_LOADED.
 */
public class RewardAd {
    public static final String REWARD_NAME = "coins";
    public static final int REWARD_AMOUNT = 10;
    /** This stand-in's code for showing an ad that is not loaded. */
    static final int NOT_LOADED = 2;

    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, final RewardAdLoadListener listener) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (adId == null || adId.isEmpty()) {
                    listener.onRewardAdFailedToLoad(AdParam.ErrorCode.INVALID_REQUEST);
                } else {
                    loaded = true;
                    listener.onRewardedLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, final RewardAdStatusListener listener) {
        final boolean wasLoaded = loaded;
        loaded = false;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (!wasLoaded) {
                    listener.onRewardAdFailedToShow(NOT_LOADED);
                    return;
                }
                listener.onRewardAdOpened();
                listener.onRewarded(new Reward(REWARD_NAME, REWARD_AMOUNT));
                listener.onRewardAdClosed();
            }
        });
    }
}
