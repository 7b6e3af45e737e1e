/*
 * Receives Smaato rewarded events and routes them to both the view and the mediation controller.
 * The view gets the loaded ad through a SmaatoRewardedLoadedListener. Load failures and later
 * errors are both mapped to the SDK's ResultCode and reported through onAdFailed. Start, close and
 * click become onAdExpanded, onAdCollapsed and onAdClicked, a reward becomes onUserEarnerReward,
 * and TTL expiry is not forwarded.
 */
package net.briteren.sdk.mediatedviews;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.RewardedRequestError;

import net.briteren.sdk.MediatedRewardedAdViewController;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.RewardItem;

public class SmaatoRewardedListener implements EventListener {

    /**
     * Either field may be null. Every callback checks it first, so calls without a listener or
     * controller are skipped.
     */
    private MediatedRewardedAdViewController mAVC;
    private SmaatoRewardedLoadedListener listener;

    public SmaatoRewardedListener(MediatedRewardedAdViewController mAVC, SmaatoRewardedLoadedListener listener) {
        this.mAVC = mAVC;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        // The ad reaches the view before the controller is told, so isReady is true during the
        // controller's onAdLoaded.
        if (listener != null) {
            listener.onRewardedLoaded(rewardedInterstitialAd);
        }
        if (mAVC != null) {
            mAVC.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(RewardedRequestError rewardedRequestError) {
        ResultCode resultCode;
        // The error sits inside the request error object. NO_AD_AVAILABLE and
        // CREATIVE_RESOURCE_EXPIRED give UNABLE_TO_FILL, and any value not listed gives
        // INTERNAL_ERROR.
        switch (rewardedRequestError.getRewardedError()) {
            case NO_AD_AVAILABLE:
            case CREATIVE_RESOURCE_EXPIRED:
                resultCode = ResultCode.UNABLE_TO_FILL;
                break;
            case INVALID_REQUEST:
                resultCode = ResultCode.INVALID_REQUEST;
                break;
            case NETWORK_ERROR:
                resultCode = ResultCode.NETWORK_ERROR;
                break;
            case INTERNAL_ERROR:
                resultCode = ResultCode.INTERNAL_ERROR;
                break;
            default:
                resultCode = ResultCode.INTERNAL_ERROR;
        }
        if (mAVC != null) {
            mAVC.onAdFailed(resultCode);
        }
    }

    @Override
    public void onAdTTLExpired(RewardedInterstitialAd rewardedInterstitialAd) {
        // Skip
    }

    @Override
    public void onAdError(RewardedInterstitialAd rewardedInterstitialAd, RewardedError rewardedError) {
        ResultCode resultCode;
        // Uses the same mapping as onAdFailedToLoad, so an error after loading also reaches the
        // controller as onAdFailed. For example, NETWORK_ERROR here still reports NETWORK_ERROR.
        switch (rewardedError) {
            case NO_AD_AVAILABLE:
            case CREATIVE_RESOURCE_EXPIRED:
                resultCode = ResultCode.UNABLE_TO_FILL;
                break;
            case INVALID_REQUEST:
                resultCode = ResultCode.INVALID_REQUEST;
                break;
            case NETWORK_ERROR:
                resultCode = ResultCode.NETWORK_ERROR;
                break;
            case INTERNAL_ERROR:
                resultCode = ResultCode.INTERNAL_ERROR;
                break;
            default:
                resultCode = ResultCode.INTERNAL_ERROR;
        }
        if (mAVC != null) {
            mAVC.onAdFailed(resultCode);
        }
    }

    @Override
    public void onAdClosed(RewardedInterstitialAd rewardedInterstitialAd) {
        if (mAVC != null) {
            mAVC.onAdCollapsed();
        }
    }

    @Override
    public void onAdClicked(RewardedInterstitialAd rewardedInterstitialAd) {
        if (mAVC != null) {
            mAVC.onAdClicked();
        }
    }

    /**
     * The start of playback is reported as an expansion, and onAdClosed reports the matching
     * collapse.
     */
    @Override
    public void onAdStarted(RewardedInterstitialAd rewardedInterstitialAd) {
        if (mAVC != null) {
            mAVC.onAdExpanded();
        }
    }

    @Override
    public void onAdReward(RewardedInterstitialAd rewardedInterstitialAd) {
        if (mAVC != null) {
            // A new RewardItem is built for each reward event. Its type is null and its amount is
            // 0, because neither value is read from the Smaato ad, so the controller learns only
            // that a reward was earned.
            mAVC.onUserEarnerReward(new RewardItem() {
                @Override
                public String getType() {
                    return null;
                }

                @Override
                public int getAmount() {
                    return 0;
                }
            });
        }
    }

    /**
     * Implemented by the view to capture the loaded RewardedInterstitialAd. It is invoked only
     * from onAdLoaded, ahead of the controller.
     */
    public interface SmaatoRewardedLoadedListener {
        void onRewardedLoaded(RewardedInterstitialAd rewardedAd);
    }
}
