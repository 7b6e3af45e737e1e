/*
 * Receives Smaato banner events and forwards them to the mediation controller. A load becomes
 * onAdLoaded and a click becomes onAdClicked. A load failure is first translated into the SDK's
 * ResultCode and then reported through onAdFailed. Impression and TTL-expiry events are not
 * forwarded.
 */
package net.briteren.sdk.mediatedviews;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

import net.briteren.sdk.MediatedAdViewController;
import net.briteren.sdk.ResultCode;

class SmaatoBannerListener implements BannerView.EventListener {

    /**
     * May be null, and every callback checks it before use, so events that arrive while it is null
     * are dropped without error.
     */
    private MediatedAdViewController mAVC;

    public SmaatoBannerListener(MediatedAdViewController mAVC) {
        this.mAVC = mAVC;
    }

    @Override
    public void onAdLoaded(BannerView bannerView) {
        if (mAVC != null) {
            mAVC.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(BannerView bannerView, BannerError bannerError) {
        ResultCode resultCode;
        // Three Smaato errors collapse into UNABLE_TO_FILL; for example, AD_UNLOADED reports
        // UNABLE_TO_FILL. Any error not listed here falls back to INTERNAL_ERROR.
        switch (bannerError) {
            case NO_AD_AVAILABLE:
            case CREATIVE_RESOURCE_EXPIRED:
            case AD_UNLOADED:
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
    public void onAdImpression(BannerView bannerView) {
        // Skip
    }

    @Override
    public void onAdClicked(BannerView bannerView) {
        if (mAVC != null) {
            mAVC.onAdClicked();
        }
    }

    @Override
    public void onAdTTLExpired(BannerView bannerView) {
        // Skip
    }
}
