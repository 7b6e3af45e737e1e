package net.briteren.sdk;

import android.app.Activity;

import java.util.HashMap;

/**
 * An interstitial: once loaded, the network that loaded it shows it full screen.
 */
public class InterstitialAdView extends AdView {

    public InterstitialAdView(Activity activity) {
        super(activity);
    }

    /**
     * Asks the loaded adapter; false before one has loaded.
     */
    public boolean isReady() {
        return loaded && ((MediatedInterstitialAdView) adapter).isReady();
    }

    public void show() {
        if (loaded) {
            ((MediatedInterstitialAdView) adapter).show();
        }
    }

    @Override
    Class<? extends MediatedAdView> adapterType() {
        return MediatedInterstitialAdView.class;
    }

    @Override
    void requestAd(Controller controller, AdServerRequest.Entry entry) {
        ((MediatedInterstitialAdView) adapter).requestAd(controller, activity, entry.param, entry.id,
                new TargetingParameters(), new HashMap<String, Object>());
    }
}
