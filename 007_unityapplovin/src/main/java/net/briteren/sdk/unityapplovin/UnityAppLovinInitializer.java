/*
 * Sets AppLovin's mediation provider to "max", initializes the SDK against Unity's current
 * activity, and, once initialization completes, calls a Unity-side method through UnitySendMessage
 * so the game knows it can use the SDK.
 */
package net.briteren.sdk.unityapplovin;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.unity3d.player.UnityPlayer;

/**
 * Helper class used from Unity layer to initialize Applovin SDK
 */
public class UnityAppLovinInitializer {

    /**
     * Unity game object and method that receive the completion message.
     */
    public static final String ADMIXER_SDK_TO_UNITY_BRIDGE = "AdmixerSDKToUnityBridge";
    public static final String ON_APPLOVIN_INITIALIZED = "OnAppLovinInitialized";

    public static void initialize() {
        // The provider is set before initializeSdk, on the same activity-bound instance.
        AppLovinSdk.getInstance(UnityPlayer.currentActivity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(UnityPlayer.currentActivity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // The configuration is ignored and an empty string is sent.
                UnityPlayer.UnitySendMessage(ADMIXER_SDK_TO_UNITY_BRIDGE, ON_APPLOVIN_INITIALIZED, "");
            }
        });
    }

}
