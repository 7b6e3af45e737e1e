/*
 * Connects one Fyber FairBid banner placement to the mediation banner interface. requestAd
 * registers a listener for this request with the shared banner bridge and points the static Banner
 * API at that bridge. It then maps the requested width and height to a Fyber size and asks Fyber
 * to show the banner in a new FrameLayout, which is returned at once and filled later. Load,
 * error, show and click events come back through the bridge to the controller, and destroy depends
 * on the placement id that requestAd sets.
 */
package net.briteren.sdk.mediatedviews;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.fyber.fairbid.ads.Banner;
import com.fyber.fairbid.ads.banner.BannerOptions;
import com.fyber.fairbid.ads.banner.NetworkBannerSize;
import com.fyber.fairbid.ads.banner.SupportedCreativeSizes;

import java.util.HashMap;

import net.briteren.sdk.MediatedBannerAdView;
import net.briteren.sdk.MediatedBannerAdViewController;
import net.briteren.sdk.TargetingParameters;

public class FyberBannerAdView implements MediatedBannerAdView {
    /**
     * Kept so destroy can remove exactly this instance's entry from the bridge.
     */
    private FyberBannerListener listener;
    /**
     * Set by requestAd; destroy passes it to Banner.destroy and to the bridge.
     */
    private String placementId;

    @Override
    public View requestAd(MediatedBannerAdViewController mBC, Activity mActivity, String serverParameter, String mPlacementID, int width, int height, TargetingParameters tp, HashMap<String, Object> customTargeting) {
        placementId = mPlacementID;
        // Returned empty; the SDK places the banner into it through the options built below.
        FrameLayout container = new FrameLayout(mActivity);
        listener = new FyberBannerListener(placementId,mBC);
        FyberBannerListenerBridge.getInstance().addListener(placementId, listener);
        // Every request sets the same bridge instance, which routes each callback by placement id.
        Banner.setBannerListener(FyberBannerListenerBridge.getInstance());

        // Fallback when no pair below matches, so 300x600 stays a medium rectangle.
        NetworkBannerSize networkBannerSize = SupportedCreativeSizes.ADMOB_MEDIUM_RECTANGLE;

        // Only exact pairs match: 320x50 gives ADMOB_BANNER, while 320x51 falls through to the
        // fallback.
        if (width == 320 && height == 50) {
            networkBannerSize = SupportedCreativeSizes.ADMOB_BANNER;
        } else if (width == 468 && height == 60) {
            networkBannerSize = SupportedCreativeSizes.ADMOB_FULL_BANNER;
        } else if (width == 320 && height == 100) {
            networkBannerSize = SupportedCreativeSizes.ADMOB_LARGE_BANNER;
        } else if (width == 300 && height == 250) {
            networkBannerSize = SupportedCreativeSizes.ADMOB_MEDIUM_RECTANGLE;
        } else if (width == 728 && height == 90) {
            networkBannerSize = SupportedCreativeSizes.ADMOB_LEADERBOARD;
        } else if (width == -1 && height == -2) {
            networkBannerSize = SupportedCreativeSizes.ADMOB_SMART_BANNER;
        } else if (width == 160 && height == 600) {
            networkBannerSize = SupportedCreativeSizes.ADMOB_WIDE_SKYSCRAPER;
        }
        final BannerOptions bannerOptions = new BannerOptions().withNetworkSize(networkBannerSize).placeInContainer(container);

        Banner.show(placementId, bannerOptions, mActivity);
        return container;
    }

    @Override
    public void destroy() {
        Banner.destroy(placementId);
        // removeListener compares by identity, so if another view registered first for this
        // placement id, that listener stays in place.
        FyberBannerListenerBridge.getInstance().removeListener(placementId, listener);
        listener = null;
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
