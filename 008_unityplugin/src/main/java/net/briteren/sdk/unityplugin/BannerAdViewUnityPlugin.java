/*
 * Connects a Unity game to a banner ad view. Unity calls the public setters and loadAd, and each
 * of them queues its work onto the Android UI thread through UnityPluginUtils.runOnUIThread, where
 * the view is created, configured and placed. Steps posted from another thread run in the order
 * they were posted, so the view the constructor creates exists before later setters touch it, as
 * long as an activity was current when the constructor ran. loadAd wraps the view in a full-screen
 * FrameLayout added over the activity content, and destroyAd takes both down. Load results go back
 * to Unity through UnitySendMessage, while clicks go only to an optional background listener.
 */
package net.briteren.sdk.unityplugin;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

import net.briteren.sdk.AdListener;
import net.briteren.sdk.AdSize;
import net.briteren.sdk.AdView;
import net.briteren.sdk.BannerAdView;
import net.briteren.sdk.ClickThroughAction;
import net.briteren.sdk.ResultCode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdViewUnityPlugin implements AdListener {
    private final String ON_BANNER_AD_LOADED_EVENT = "OnBannerAdLoaded";
    private final String ON_BANNER_AD_FAILED_TO_LOAD_EVENT = "OnBannerAdFailedToLoad";
    private final String ON_BANNER_AD_CLICKED_EVENT = "OnBannerAdClicked";
    private final String PLACEMENT_ID_KEY = "placement_id";
    private final String ERROR_KEY = "error";
    private final String CLICK_URL_KEY = "click_url";
    /**
     * Created on the UI thread by the constructor and set to null by destroyAd. After that, every
     * setter and loadAd skips its work, so a destroyed plugin cannot show another banner.
     */
    private BannerAdView bannerAdView;
    /**
     * Kept only to label event payloads. setPlacementId writes it on the UI thread, and the
     * listener callbacks below read it.
     */
    private String placementId;
    /**
     * Read only when loadAd places the banner, so changing it after a load has no effect until the
     * next loadAd.
     */
    private BannerPosition bannerPosition = BannerPosition.BOTTOM;
    /**
     * Full-screen wrapper that holds the banner. prepareContainer creates it once and it is reused
     * across loads, so repeated loadAd calls move one container rather than adding a new overlay
     * each time.
     */
    private FrameLayout containerLayout;
    private UnityBackgroundEventListener backgroundEventListener;

    protected enum BannerPosition {
        TOP,
        CENTER,
        BOTTOM
    }

    public BannerAdViewUnityPlugin() {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                bannerAdView = new BannerAdView(UnityPluginUtils.getActivity());
                bannerAdView.setAdListener(BannerAdViewUnityPlugin.this);
            }
        });
    }

    /**
     * The id is stored even when the view is already gone, so event payloads still carry the last
     * value set.
     */
    public void setPlacementId(String placementId) {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                BannerAdViewUnityPlugin.this.placementId = placementId;
                if (bannerAdView != null) {
                    bannerAdView.setPlacementID(placementId);
                }
            }
        });
    }

    public void setAdSizes(final String jsonStr) {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // json string parameter here looks like this [[320,480],[320,50]]
                    JSONArray jsonSizes = new JSONArray(jsonStr);
                    // For the input [[320,480],[320,50]] the loop builds two sizes in that order:
                    // 320x480, then 320x50.
                    ArrayList<AdSize> adSizes = new ArrayList<>();

                    for (int i = 0; i < jsonSizes.length(); i++) {
                        JSONArray jsonSize = jsonSizes.getJSONArray(i);
                        int width = jsonSize.getInt(0);
                        int height = jsonSize.getInt(1);
                        adSizes.add(new AdSize(width, height));
                    }

                    if (bannerAdView != null) {
                        bannerAdView.setAdSizes(adSizes);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the calling thread, not the UI thread. Strings other than the three exact upper-case
     * names leave the current position unchanged.
     */
    public void setBannerPosition(String position) {
        switch (position) {
            case "TOP":
                bannerPosition = BannerPosition.TOP;
                break;
            case "CENTER":
                bannerPosition = BannerPosition.CENTER;
                break;
            case "BOTTOM":
                bannerPosition = BannerPosition.BOTTOM;
                break;
        }
    }

    /**
     * The string is mapped on the calling thread, so only the resolved enum value crosses to the
     * UI thread. Unknown strings fall back to the SDK browser action.
     */
    public void setClickThroughAction(String action) {
        final ClickThroughAction clickThroughAction = UnityPluginUtils.getClickThroughAction(action);

        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAdView != null) {
                    bannerAdView.setClickThroughAction(clickThroughAction);
                }
            }
        });
    }

    public void setAutoRefreshEnabled(final boolean autoRefresh) {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAdView != null) {
                    bannerAdView.setAutoRefresh(autoRefresh);
                }
            }
        });
    }

    public void setAdSize(final int width, final int height) {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAdView != null) {
                    bannerAdView.setAdSize(width, height);
                }
            }
        });
    }

    /**
     * Starts the request and then attaches the banner on screen, all in one queued UI-thread step.
     * It does nothing once destroyAd has cleared the view.
     */
    public void loadAd() {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAdView != null) {
                    bannerAdView.loadAd();
                    // prepareContainer detaches the container from its previous parent. Without
                    // that, a second loadAd would fail in addContentView, because an Android view
                    // that already has a parent cannot be added again.
                    prepareContainer();

                    // Takes the banner out of the container so addView below can accept it again.
                    // On the first load the container is empty and this does nothing.
                    containerLayout.removeAllViews();

                    // The banner takes the full width and its own height, so gravity moves it only
                    // vertically: TOP pins it to the top edge, CENTER to the middle, BOTTOM to the
                    // bottom edge.
                    FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);

                    switch (bannerPosition) {
                        case TOP:
                            bannerLayoutParams.gravity = Gravity.TOP;
                            break;
                        case CENTER:
                            bannerLayoutParams.gravity = Gravity.CENTER;
                            break;
                        case BOTTOM:
                            bannerLayoutParams.gravity = Gravity.BOTTOM;
                            break;
                    }

                    containerLayout.addView(bannerAdView, bannerLayoutParams);
                    // The container fills the content area, so the banner's gravity is measured
                    // against that whole area.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    // addContentView lays the container over the existing activity content instead
                    // of replacing it.
                    UnityPluginUtils.getActivity().addContentView(containerLayout, layoutParams);
                    containerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Removes the container from the view hierarchy first, then destroys the view, clears its
     * listener and nulls the field, so the old view no longer calls back into this plugin.
     */
    public void destroyAd() {
        UnityPluginUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (containerLayout != null) {
                    containerLayout.removeAllViews();
                    FrameLayout parentView = (FrameLayout) containerLayout.getParent();
                    if (parentView != null) {
                        parentView.removeView(containerLayout);
                    }
                    containerLayout = null;
                }

                if (bannerAdView != null) {
                    bannerAdView.destroy();
                    bannerAdView.setAdListener(null);
                    bannerAdView = null;
                }
            }
        });
    }

    /**
     * Must run on the UI thread and is called only from loadAd's queued step. It always leaves
     * containerLayout non-null and without a parent.
     */
    private void prepareContainer() {
        if (containerLayout == null) {
            containerLayout = new FrameLayout(UnityPluginUtils.getActivity());
        } else {
            FrameLayout parentView = (FrameLayout) containerLayout.getParent();
            if (parentView != null) {
                parentView.removeView(containerLayout);
            }
        }
    }

    /// Give Unity plugin a way to listen to some events
    public void setBackgroundEventListener(UnityBackgroundEventListener backgroundEventListener) {
        // Passing null turns click reporting off, since both onAdClicked overloads check for a
        // listener.
        this.backgroundEventListener = backgroundEventListener;
    }

    @Override
    public void onAdLoaded(AdView adView) {
        JSONObject jsonObject = new JSONObject();

        try {
            // If no placement id was ever set, org.json's put with a null value removes the key,
            // so the payload becomes {} instead of failing.
            jsonObject.put(PLACEMENT_ID_KEY, placementId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends {"placement_id": ...} to the bridge object in Unity, calling the method whose name
        // is the event string.
        UnityPlayer.UnitySendMessage(UnityPluginUtils.ADMIXER_SDK_TO_UNITY_BRIDGE, ON_BANNER_AD_LOADED_EVENT, jsonObject.toString());
    }

    @Override
    public void onAdRequestFailed(AdView adView, ResultCode errorCode) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(PLACEMENT_ID_KEY, placementId);
            // The error is sent as the ResultCode constant name, so the Unity side has to match
            // those names.
            jsonObject.put(ERROR_KEY, errorCode.name());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UnityPlayer.UnitySendMessage(UnityPluginUtils.ADMIXER_SDK_TO_UNITY_BRIDGE, ON_BANNER_AD_FAILED_TO_LOAD_EVENT, jsonObject.toString());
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
        // Clicks bypass UnitySendMessage and are dropped when no background listener is set.
        if (backgroundEventListener != null) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put(PLACEMENT_ID_KEY, placementId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            backgroundEventListener.onEvent(ON_BANNER_AD_CLICKED_EVENT, jsonObject.toString());
        }
    }

    @Override
    public void onAdClicked(AdView adView, String clickUrl) {
        if (backgroundEventListener != null) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put(PLACEMENT_ID_KEY, placementId);
                // Adds the click URL next to the placement id under the same event name as the
                // plain click, so a receiver tells the two apart by whether click_url is present.
                jsonObject.put(CLICK_URL_KEY, clickUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            backgroundEventListener.onEvent(ON_BANNER_AD_CLICKED_EVENT, jsonObject.toString());
        }
    }
}
