/*
 * Shows a mediated banner inside this frame and can reload itself on a timer. loadAd cancels any
 * pending refresh, runs the base load, then reposts the refresh, so each refresh chains the next.
 * The adapter's view is captured in requestAd and added only once the adapter has reported loaded,
 * whichever of the two comes first. forgetAdapter clears it again.
 */
package net.briteren.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A banner: it shows the view of the network that loads inside itself. With auto refresh on, it
 * loads again a fixed interval after each load.
 */
public class BannerAdView extends AdView {
    /**
     * Thirty seconds, counted from each loadAd call rather than from when the ad loads or fails.
     */
    static final long AUTO_REFRESH_INTERVAL_MS = 30000;

    private ArrayList<AdSize> adSizes = new ArrayList<>();
    private boolean autoRefresh;
    private View mediatedView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };

    public BannerAdView(Activity activity) {
        super(activity);
    }

    /**
     * The sizes the ad server may choose from, sent with the request.
     */
    public void setAdSizes(ArrayList<AdSize> adSizes) {
        // Copied, so later changes to the caller's list don't alter the request.
        this.adSizes = new ArrayList<>(adSizes);
    }

    public void setAdSize(int width, int height) {
        adSizes = new ArrayList<>();
        adSizes.add(new AdSize(width, height));
    }

    /**
     * Turning it on schedules nothing until the next loadAd.
     */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        if (!autoRefresh) {
            handler.removeCallbacks(refresh);
        }
    }

    @Override
    public void loadAd() {
        // Removing first keeps repeated loadAd calls from stacking several pending refreshes.
        handler.removeCallbacks(refresh);
        super.loadAd();
        // Also reposted when the placement id is empty and the load failed at once.
        if (autoRefresh) {
            handler.postDelayed(refresh, AUTO_REFRESH_INTERVAL_MS);
        }
    }

    @Override
    public void destroy() {
        handler.removeCallbacks(refresh);
        super.destroy();
    }

    @Override
    String query() {
        if (adSizes.isEmpty()) {
            return "";
        }
        StringBuilder sizes = new StringBuilder();
        for (AdSize adSize : adSizes) {
            // For example, 320x50 then 300x250 gives "&size=320x50,300x250", the leading "&" that
            // AdServerRequest needs.
            sizes.append(sizes.length() == 0 ? "&size=" : ",").append(adSize);
        }
        return sizes.toString();
    }

    @Override
    Class<? extends MediatedAdView> adapterType() {
        return MediatedBannerAdView.class;
    }

    @Override
    void requestAd(Controller controller, AdServerRequest.Entry entry) {
        View view = ((MediatedBannerAdView) adapter).requestAd(controller, activity, entry.param, entry.id,
                entry.width, entry.height, new TargetingParameters(), new HashMap<String, Object>());
        // The adapter may have loaded, or failed and been replaced, before returning its view.
        if (isCurrent(controller)) {
            mediatedView = view;
            // If onAdLoaded came during requestAd, onAdapterLoaded found no view yet, so the view
            // is shown here instead.
            if (loaded) {
                showMediatedView();
            }
        }
    }

    @Override
    void onAdapterLoaded() {
        // Still null while requestAd hasn't returned.
        if (mediatedView != null) {
            showMediatedView();
        }
    }

    @Override
    MediatedAdView forgetAdapter() {
        // Clears the shown banner before the base drops the adapter that owns it.
        removeAllViews();
        mediatedView = null;
        return super.forgetAdapter();
    }

    private void showMediatedView() {
        removeAllViews();
        // A view can have only one parent, and addView throws if it is still attached elsewhere.
        if (mediatedView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mediatedView.getParent()).removeView(mediatedView);
        }
        addView(mediatedView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
