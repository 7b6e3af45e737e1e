/*
 * Connects Unity to a rewarded ad view in the same way as the interstitial plugin. Work is queued
 * onto the UI thread, the view is created there with this object as both its ad listener and its
 * reward listener, and isReady answers at once on the caller's thread. Load results reach Unity
 * through UnitySendMessage as plain strings. Clicks and earned rewards go only to the optional
 * background listener, the reward as a small JSON object, and failures to show are ignored.
 */
package net.briteren.sdk.unityplugin;

import com.unity3d.player.UnityPlayer;

import net.briteren.sdk.AdListener;
import net.briteren.sdk.AdView;
import net.briteren.sdk.ClickThroughAction;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.RewardItem;
import net.briteren.sdk.RewardedAdListener;
import net.briteren.sdk.RewardedAdView;
import net.briteren.sdk.RewardedErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardedAdViewUnityPlugin implements AdListener, RewardedAdListener {
    private final String ON_REWARDED_AD_LOADED_EVENT = "OnRewardedAdLoaded";
    private final String ON_REWARDED_AD_FAILED_TO_LOAD_EVENT = "OnRewardedAdFailedToLoad";
    private final String ON_REWARDED_AD_CLICKED_EVENT = "OnRewardedAdClicked";
    private final String ON_USER_EARNED_REWARD_EVENT = "OnUserEarnedReward";
    /**
     * Volatile so that isReady, running on the calling thread, sees the assignment and the
     * clearing done on the UI thread.
     */
    private volatile RewardedAdView rewardedAdView;
    private UnityBackgroundEventListener backgroundEventListener;

    public RewardedAdViewUnityPlugin() {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                rewardedAdView = new RewardedAdView(UnityPluginUtils.getActivity());
                // Both listeners point at this object, so the general ad callbacks and the reward
                // callbacks below all arrive here.
                rewardedAdView.setAdListener(RewardedAdViewUnityPlugin.this);
                rewardedAdView.setRewardedAdListener(RewardedAdViewUnityPlugin.this);
            }
        });
    }

    public void setPlacementId(final String placementId) {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAdView != null) {
                    rewardedAdView.setPlacementID(placementId);
                }
            }
        });
    }

    public void setClickThroughAction(String action) {
        final ClickThroughAction clickThroughAction = UnityPluginUtils.getClickThroughAction(action);

        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAdView != null) {
                    rewardedAdView.setClickThroughAction(clickThroughAction);
                }
            }
        });
    }

    public void loadAd() {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAdView != null) {
                    rewardedAdView.loadAd();
                }
            }
        });
    }

    /**
     * Copies the field into a local before checking it, so destroyAd nulling it meanwhile cannot
     * cause a failure. Returns false before creation or after destroy.
     */
    public boolean isReady() {
        RewardedAdView view = rewardedAdView;
        if (view != null) {
            return view.isReady();
        }
        return false;
    }

    public void showAd() {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAdView != null) {
                    rewardedAdView.show();
                }
            }
        });
    }

    /**
     * After this clears the field, queued actions do nothing and isReady returns false.
     */
    public void destroyAd() {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAdView != null) {
                    rewardedAdView.destroy();
                    rewardedAdView.setAdListener(null);
                    rewardedAdView = null;
                }
            }
        });
    }

    /// Give Unity plugin a way to listen to some events
    public void setBackgroundEventListener(UnityBackgroundEventListener backgroundEventListener) {
        this.backgroundEventListener = backgroundEventListener;
    }

    @Override
    public void onAdLoaded(AdView adView) {
        UnityPlayer.UnitySendMessage(UnityPluginUtils.ADMIXER_SDK_TO_UNITY_BRIDGE, ON_REWARDED_AD_LOADED_EVENT, "");
    }

    @Override
    public void onAdRequestFailed(AdView adView, ResultCode errorCode) {
        // The failure payload is the bare ResultCode constant name.
        UnityPlayer.UnitySendMessage(UnityPluginUtils.ADMIXER_SDK_TO_UNITY_BRIDGE, ON_REWARDED_AD_FAILED_TO_LOAD_EVENT, errorCode.name());
    }

    @Override
    public void onAdExpanded(AdView adView) {
        // empty body
    }

    @Override
    public void onAdCollapsed(AdView adView) {
        // empty body
    }

    @Override
    public void onAdClicked(AdView adView) {
        if (backgroundEventListener != null) {
            // A click without a URL is reported with an empty string as its data.
            backgroundEventListener.onEvent(ON_REWARDED_AD_CLICKED_EVENT, "");
        }
    }

    @Override
    public void onAdClicked(AdView adView, String clickUrl) {
        if (backgroundEventListener != null) {
            backgroundEventListener.onEvent(ON_REWARDED_AD_CLICKED_EVENT, clickUrl);
        }
    }

    /**
     * Show failures are forwarded neither to Unity nor to the background listener.
     */
    @Override
    public void onRewardedAdFailedToShow(RewardedErrorCode errorCode) {
        // Empty body
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Reward events are dropped when no background listener is set.
        if (backgroundEventListener != null) {
            JSONObject jsonObject = new JSONObject();

            try {
                // The payload looks like {"amount": <amount>, "type": "<type>"}. If a put fails,
                // the object is still sent with whatever keys were added before it.
                jsonObject.put("amount", rewardItem.getAmount());
                jsonObject.put("type", rewardItem.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            backgroundEventListener.onEvent(ON_USER_EARNED_REWARD_EVENT, jsonObject.toString());
        }
    }
}
