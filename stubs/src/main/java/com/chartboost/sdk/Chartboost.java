package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Chartboost's SDK: starting it logs the app id and signature it was started with
 * (tag "Chartboost").
 */
public class Chartboost {

    public static void startWithAppId(Context context, String appId, String appSignature) {
        Log.i("Chartboost", "started with app id " + appId + " and signature " + appSignature);
    }
}
