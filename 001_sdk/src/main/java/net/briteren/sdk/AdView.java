package net.briteren.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import net.briteren.sdk.utils.StringUtil;

/**
 * Base of the banner, interstitial and rewarded views. loadAd asks the ad server for the
 * placement and tries the networks it names in order; the adapter that loads stays in use until
 * the next loadAd, destroy or a failure it reports, and hears the host Activity's pause, resume
 * and destroy.
 */
public abstract class AdView extends FrameLayout {
    final Activity activity;
    private String placementId;
    private ClickThroughAction clickThroughAction = ClickThroughAction.OPEN_SDK_BROWSER;
    private AdListener adListener;
    private Mediation mediation;
    private Controller controller;
    MediatedAdView adapter;
    boolean loaded;

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity a) {
            if (a == activity && adapter != null) {
                adapter.onResume();
            }
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (a == activity && adapter != null) {
                adapter.onPause();
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                a.unregisterActivityLifecycleCallbacks(this);
                MediatedAdView destroyed = forgetAdapter();
                if (destroyed != null) {
                    destroyed.onDestroy();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    };

    public AdView(Activity activity) {
        super(activity);
        this.activity = activity;
        activity.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void setPlacementID(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Kept with the view; the mediated networks open their own click-throughs.
     */
    public void setClickThroughAction(ClickThroughAction clickThroughAction) {
        this.clickThroughAction = clickThroughAction;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Drops the adapter in use and loads anew. An empty placement id fails at once with
     * INVALID_REQUEST, without asking the ad server.
     */
    public void loadAd() {
        destroyAdapter();
        if (StringUtil.isEmpty(placementId)) {
            if (adListener != null) {
                adListener.onAdRequestFailed(this, ResultCode.INVALID_REQUEST);
            }
            return;
        }
        final Mediation load = new Mediation() {
            @Override
            void request(AdServerRequest.Entry entry) throws ReflectiveOperationException {
                Object made = Class.forName(entry.className).getDeclaredConstructor().newInstance();
                adapter = adapterType().cast(made);
                controller = new Controller(this, attempt());
                requestAd(controller, entry);
            }

            @Override
            void onFailed(ResultCode errorCode) {
                if (adListener != null) {
                    adListener.onAdRequestFailed(AdView.this, errorCode);
                }
            }
        };
        mediation = load;
        load.start(placementId, query());
    }

    public void destroy() {
        destroyAdapter();
        activity.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private void destroyAdapter() {
        MediatedAdView destroyed = forgetAdapter();
        if (destroyed != null) {
            destroyed.destroy();
        }
    }

    /**
     * Stops the load going on and forgets the adapter in use, which it returns.
     */
    MediatedAdView forgetAdapter() {
        if (mediation != null) {
            mediation.cancel();
            mediation = null;
        }
        MediatedAdView forgotten = adapter;
        adapter = null;
        controller = null;
        loaded = false;
        return forgotten;
    }

    /**
     * Added to the ad server request after the placement id.
     */
    String query() {
        return "";
    }

    abstract Class<? extends MediatedAdView> adapterType();

    /**
     * Hands the adapter in use its controller and the entry's parameter, id and size.
     */
    abstract void requestAd(Controller controller, AdServerRequest.Entry entry);

    /**
     * The adapter in use loaded, before the listener hears it.
     */
    void onAdapterLoaded() {
    }

    void onReward(RewardItem rewardItem) {
    }

    void onFailedToShow(RewardedErrorCode errorCode) {
    }

    boolean isCurrent(Controller c) {
        return c == controller;
    }

    /**
     * What the adapter of one entry reports to: its events count while it is the view's adapter
     * in use.
     */
    class Controller implements MediatedBannerAdViewController, MediatedInterstitialAdViewController,
            MediatedRewardedAdViewController {
        private final Mediation load;
        private final int attempt;

        Controller(Mediation load, int attempt) {
            this.load = load;
            this.attempt = attempt;
        }

        @Override
        public void onAdLoaded() {
            if (isCurrent(this) && load.loaded(attempt)) {
                loaded = true;
                onAdapterLoaded();
                if (adListener != null) {
                    adListener.onAdLoaded(AdView.this);
                }
            }
        }

        @Override
        public void onAdFailed(ResultCode errorCode) {
            if (isCurrent(this) && loaded) {
                // A loaded ad that fails later, e.g. to show, is dropped and its failure reported.
                forgetAdapter().destroy();
                if (adListener != null) {
                    adListener.onAdRequestFailed(AdView.this, errorCode);
                }
            } else if (isCurrent(this) && load.isCurrent(attempt)) {
                MediatedAdView failed = adapter;
                adapter = null;
                controller = null;
                failed.destroy();
                load.failed(attempt, errorCode);
            }
        }

        @Override
        public void onAdExpanded() {
            if (isCurrent(this) && adListener != null) {
                adListener.onAdExpanded(AdView.this);
            }
        }

        @Override
        public void onAdCollapsed() {
            if (isCurrent(this) && adListener != null) {
                adListener.onAdCollapsed(AdView.this);
            }
        }

        @Override
        public void onAdClicked() {
            if (isCurrent(this) && adListener != null) {
                adListener.onAdClicked(AdView.this);
            }
        }

        @Override
        public void onUserEarnerReward(RewardItem rewardItem) {
            if (isCurrent(this)) {
                onReward(rewardItem);
            }
        }

        @Override
        public void onRewardedAdFailedToShow(RewardedErrorCode errorCode) {
            if (isCurrent(this)) {
                onFailedToShow(errorCode);
            }
        }
    }
}
