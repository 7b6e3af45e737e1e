package net.briteren.sdk;

import android.app.Activity;

import java.util.HashMap;

/**
 * A rewarded ad: once loaded, the network that loaded it shows it full screen; the reward and
 * show failures reach the RewardedAdListener.
 */
public class RewardedAdView extends AdView {
    private RewardedAdListener rewardedAdListener;

    public RewardedAdView(Activity activity) {
        super(activity);
    }

    public void setRewardedAdListener(RewardedAdListener rewardedAdListener) {
        this.rewardedAdListener = rewardedAdListener;
    }

    /**
     * Asks the loaded adapter; false before one has loaded.
     */
    public boolean isReady() {
        return loaded && ((MediatedRewardedAdView) adapter).isReady();
    }

    public void show() {
        if (loaded) {
            ((MediatedRewardedAdView) adapter).show();
        }
    }

    @Override
    Class<? extends MediatedAdView> adapterType() {
        return MediatedRewardedAdView.class;
    }

    @Override
    void requestAd(Controller controller, AdServerRequest.Entry entry) {
        ((MediatedRewardedAdView) adapter).requestAd(controller, activity, entry.param, entry.id,
                new TargetingParameters(), new HashMap<String, Object>());
    }

    @Override
    void onReward(RewardItem rewardItem) {
        if (rewardedAdListener != null) {
            rewardedAdListener.onUserEarnedReward(rewardItem);
        }
    }

    @Override
    void onFailedToShow(RewardedErrorCode errorCode) {
        if (rewardedAdListener != null) {
            rewardedAdListener.onRewardedAdFailedToShow(errorCode);
        }
    }
}
