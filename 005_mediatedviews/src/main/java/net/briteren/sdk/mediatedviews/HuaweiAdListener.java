/*
 * Adapts HMS Ads AdListener callbacks for banner and interstitial ads into calls on a
 * MediatedAdViewController. Load success, load failure, open, close and click are forwarded, and a
 * failure carries a translated ResultCode. Leave and impression only run the superclass handler.
 * Each forward is skipped when the controller given to the constructor is null, so a listener
 * built without one only logs.
 */
package net.briteren.sdk.mediatedviews;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

import net.briteren.sdk.MediatedAdViewController;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.utils.Clog;

public class HuaweiAdListener extends AdListener {

    /**
     * Controller that receives the forwarded events; it is fixed at construction and may be null.
     */
    final MediatedAdViewController mAVC;

    public HuaweiAdListener(final MediatedAdViewController mAVC) {
        this.mAVC = mAVC;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        printLogD("onAdLoaded");
        if (mAVC != null) {
            mAVC.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(int errorCode) {
        super.onAdFailed(errorCode);
        printLogD(String.format("onAdFailed with error code %s", errorCode));
        // Map Huawei ad error codes to SDK result codes
        ResultCode resultCode = ResultCode.INTERNAL_ERROR;
        // Codes with no case fall to default and keep the INTERNAL_ERROR preset. For example, 2
        // becomes NETWORK_ERROR and 3 becomes UNABLE_TO_FILL, while both 5 and the INVALID_REQUEST
        // constant become INVALID_REQUEST.
        switch (errorCode) {
            case 0:
                resultCode = ResultCode.INTERNAL_ERROR;
                break;
            case AdParam.ErrorCode.INVALID_REQUEST:
            case 5:
                resultCode = ResultCode.INVALID_REQUEST;
                break;
            case 2:
                resultCode = ResultCode.NETWORK_ERROR;
                break;
            case 3:
                resultCode = ResultCode.UNABLE_TO_FILL;
                break;
            case 6:
            case 7:
                resultCode = ResultCode.INTERNAL_ERROR;
                break;
            default:
                break;
        }
        if (mAVC != null) {
            mAVC.onAdFailed(resultCode);
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (mAVC != null) {
            mAVC.onAdCollapsed();
        }
    }

    @Override
    public void onAdLeave() {
        super.onAdLeave();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        if (mAVC != null) {
            mAVC.onAdExpanded();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (mAVC != null) {
            mAVC.onAdClicked();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    /**
     * Prefixes the runtime class's simple name, so a subclass logs under its own name.
     */
    private void printLogD(final String message) {
        Clog.d(Clog.mediationLogTag, getClass().getSimpleName() + ": " + message);
    }

    private void printLogE(final String message) {
        Clog.e(Clog.mediationLogTag, getClass().getSimpleName() + ": " + message);
    }
}
