package net.briteren.sdk.mediatedviews;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

/**
 * Starts Chartboost's SDK; the Unity plugin finds this class by name.
 */
public class ChartboostSettings {

    public static void initialize(Activity activity, String appId, String appSignature) {
        Chartboost.startWithAppId(activity, appId, appSignature);
    }
}
