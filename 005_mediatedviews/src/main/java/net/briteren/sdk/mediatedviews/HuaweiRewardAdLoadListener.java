/*
 * Receives the HMS Ads load outcome for a rewarded ad and forwards it to a
 * MediatedAdViewController. Success calls onAdLoaded, and failure calls onAdFailed with a
 * ResultCode translated by the same table HuaweiAdListener uses. Both calls are skipped when the
 * controller is null.
 */
package net.briteren.sdk.mediatedviews;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.RewardAdLoadListener;

import net.briteren.sdk.MediatedAdViewController;
import net.briteren.sdk.ResultCode;
import net.briteren.sdk.utils.Clog;

public class HuaweiRewardAdLoadListener extends RewardAdLoadListener {

    final MediatedAdViewController mAVC;

    public HuaweiRewardAdLoadListener(final MediatedAdViewController mAVC) {
        this.mAVC = mAVC;
    }

    @Override
    public void onRewardAdFailedToLoad(int errorCode) {
        super.onRewardAdFailedToLoad(errorCode);
        // Logged at error level, whereas HuaweiAdListener logs load failures at debug level.
        Clog.e(Clog.mediationLogTag, String.format("onAdFailed with error code %s", errorCode));
        // Map Huawei ad error codes to SDK result codes
        ResultCode resultCode = ResultCode.INTERNAL_ERROR;
        // Codes without a case fall to default and keep INTERNAL_ERROR. For example, 3 becomes
        // UNABLE_TO_FILL, and both 5 and the INVALID_REQUEST constant become INVALID_REQUEST.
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
    public void onRewardedLoaded() {
        super.onRewardedLoaded();
        Clog.d(Clog.mediationLogTag, "onRewardedLoaded");
        if (mAVC != null) {
            mAVC.onAdLoaded();
        }
    }
}
