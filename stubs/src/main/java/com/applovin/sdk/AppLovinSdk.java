package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import net.briteren.stubs.MainThread;

/**
 * Stand-in for AppLovin's SDK: one instance; initializeSdk answers initialized on the main looper.
 */
public class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";
    private static AppLovinSdk instance;
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /**
     * In this stub the context is ignored, and initialization only logs the mediation provider and
     * then answers the listener, unlike AppLovin's real initialization.
     */
    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "initialized, mediation provider " + getInstance(null).mediationProvider);
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }
}
