/*
 * Converts an AppLovin MAX error into the SDK's ResultCode so that all three adapter listeners
 * report load failures the same way.
 */
package net.briteren.sdk.mediatedviews;

import com.applovin.mediation.MaxError;

import net.briteren.sdk.ResultCode;

public class AppLovinUtils {

    public static ResultCode getErrorCode(final MaxError error) {
        ResultCode errorCode;

        // Maps AppLovin MAX error codes to the SDK's result codes
        switch (error.getCode()) {
            case -5001:
            case 204:
                errorCode = ResultCode.UNABLE_TO_FILL;
                break;

            case -1009:
            case -1001:
            case -1000:
                errorCode = ResultCode.NETWORK_ERROR;
                break;

            // Any code not listed above, such as 0, falls back to INTERNAL_ERROR; -1001, by
            // contrast, gives NETWORK_ERROR.
            default:
                errorCode = ResultCode.INTERNAL_ERROR;
                break;
        }

        return errorCode;
    }
}
