/*
 * Forwards Appodeal rewarded-video callbacks to a rewarded controller and turns a finished video
 * into a reward item. Loaded, shown, clicked and closed map to the controller's load, expand,
 * click and collapse calls. The owning view nulls the controller on destroy, after which all
 * events are dropped.
 */
package net.briteren.sdk.mediatedviews;

import com.appodeal.ads.RewardedVideoCallbacks;

import net.briteren.sdk.MediatedRewardedAdViewController;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.RewardItem;

public class AppodealRewardedListener implements RewardedVideoCallbacks{

    /**
     * Package-visible so the owning view can clear it, and each callback checks it before use.
     */
    MediatedRewardedAdViewController adViewController;

    public AppodealRewardedListener(MediatedRewardedAdViewController controller) {
        adViewController = controller;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
        if (adViewController != null) {
            adViewController.onAdLoaded();
        }
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        if (adViewController != null) {
            // Every load failure becomes UNABLE_TO_FILL, because the callback gives no reason.
            adViewController.onAdFailed(ResultCode.UNABLE_TO_FILL);
        }
    }

    @Override
    public void onRewardedVideoShown() {
        if (adViewController != null) {
            adViewController.onAdExpanded();
        }
    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(final double amount, final String name) {
        if (adViewController != null) {
            // The reward is wrapped in an anonymous item that captures name and amount, which is
            // why both parameters are final.
            adViewController.onUserEarnerReward(new RewardItem() {
                @Override
                public String getType() {
                    return name;
                }

                @Override
                public int getAmount() {
                    // The cast truncates toward zero, so an amount of 2.9 becomes 2 and 0.5
                    // becomes 0.
                    return (int) amount;
                }
            });
        }
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
        // Collapse is reported whether or not the video finished. The reward is delivered only
        // through onRewardedVideoFinished.
        if (adViewController != null) {
            adViewController.onAdCollapsed();
        }
    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {
        if (adViewController != null) {
            adViewController.onAdClicked();
        }
    }
}
