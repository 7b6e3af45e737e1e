/*
 * Connects Unity to an interstitial ad view. The constructor and every action queue their work
 * onto the UI thread through UnityPluginUtils.runOnUIThread, where the view is created,
 * configured, loaded, shown and destroyed. isReady is the one exception: it answers at once on the
 * caller's thread, so Unity can poll it between loadAd and showAd. Load results return through
 * UnitySendMessage as plain strings, and clicks go only to an optional background listener.
 */
package net.briteren.sdk.unityplugin;

import com.unity3d.player.UnityPlayer;

import net.briteren.sdk.AdListener;
import net.briteren.sdk.AdView;
import net.briteren.sdk.ClickThroughAction;
import net.briteren.sdk.InterstitialAdView;
import net.briteren.sdk.ResultCode;

public class InterstitialAdViewUnityPlugin implements AdListener {
    private final String ON_INTERSTITIAL_AD_LOADED_EVENT = "OnInterstitialAdLoaded";
    private final String ON_INTERSTITIAL_AD_FAILED_TO_LOAD_EVENT = "OnInterstitialAdFailedToLoad";
    private final String ON_INTERSTITIAL_AD_CLICKED_EVENT = "OnInterstitialAdClicked";

    /**
     * Volatile because isReady reads it on the calling thread, while the UI thread assigns it in
     * the constructor's step and clears it in destroyAd.
     */
    private volatile InterstitialAdView interstitialAdView;
    private UnityBackgroundEventListener backgroundEventListener;

    public InterstitialAdViewUnityPlugin() {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                interstitialAdView = new InterstitialAdView(UnityPluginUtils.getActivity());
                interstitialAdView.setAdListener(InterstitialAdViewUnityPlugin.this);
            }
        });
    }

    /**
     * The id is not kept here, because no event payload in this class carries it.
     */
    public void setPlacementId(final String placementId) {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAdView != null) {
                    interstitialAdView.setPlacementID(placementId);
                }
            }
        });
    }

    public void setClickThroughAction(String action) {
        final ClickThroughAction clickThroughAction = UnityPluginUtils.getClickThroughAction(action);

        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAdView != null) {
                    interstitialAdView.setClickThroughAction(clickThroughAction);
                }
            }
        });
    }

    public void loadAd() {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAdView != null) {
                    interstitialAdView.loadAd();
                }
            }
        });
    }

    /**
     * Reads the field once into a local, so a concurrent destroyAd cannot null it between the
     * check and the call. Returns false before the constructor's queued step has run and after
     * destroyAd.
     */
    public boolean isReady() {
        InterstitialAdView view = interstitialAdView;
        if (view != null) {
            return view.isReady();
        }
        return false;
    }

    public void showAd() {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAdView != null) {
                    interstitialAdView.show();
                }
            }
        });
    }

    /**
     * Once the field is null, every queued action skips its work and isReady returns false, so
     * this plugin cannot load or show another ad.
     */
    public void destroyAd() {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAdView != null) {
                    interstitialAdView.destroy();
                    interstitialAdView.setAdListener(null);
                    interstitialAdView = null;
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
        // The load event carries an empty string, not JSON.
        UnityPlayer.UnitySendMessage(UnityPluginUtils.ADMIXER_SDK_TO_UNITY_BRIDGE, ON_INTERSTITIAL_AD_LOADED_EVENT, "");
    }

    @Override
    public void onAdRequestFailed(AdView adView, ResultCode errorCode) {
        // The failure payload is the bare ResultCode constant name rather than a JSON object.
        UnityPlayer.UnitySendMessage(UnityPluginUtils.ADMIXER_SDK_TO_UNITY_BRIDGE, ON_INTERSTITIAL_AD_FAILED_TO_LOAD_EVENT, errorCode.name());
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
        // Click events are dropped when no background listener is set.
        if (backgroundEventListener != null) {
            backgroundEventListener.onEvent(ON_INTERSTITIAL_AD_CLICKED_EVENT, "");
        }
    }

    @Override
    public void onAdClicked(AdView adView, String clickUrl) {
        if (backgroundEventListener != null) {
            // The URL is passed as the raw event data string, under the same event name as the
            // click without a URL.
            backgroundEventListener.onEvent(ON_INTERSTITIAL_AD_CLICKED_EVENT, clickUrl);
        }
    }
}
