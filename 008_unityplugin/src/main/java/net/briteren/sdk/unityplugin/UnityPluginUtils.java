/*
 * Shared helpers for the ad plugins. They post work to the UI thread of Unity's current activity,
 * map click-action strings to the SDK enum, expose that activity, and call a mediation initializer
 * through reflection.
 */
package net.briteren.sdk.unityplugin;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.briteren.sdk.ClickThroughAction;

public class UnityPluginUtils {
    /**
     * Name of the Unity object that receives every UnitySendMessage event from the plugins.
     */
    public static final String ADMIXER_SDK_TO_UNITY_BRIDGE = "AdmixerSDKToUnityBridge";

    private static final String OPEN_SDK_BROWSER_ACTION = "OPEN_SDK_BROWSER";
    private static final String OPEN_DEVICE_BROWSER_ACTION = "OPEN_DEVICE_BROWSER";
    private static final String RETURN_URL_ACTION = "RETURN_URL";

    /**
     * When no activity is current, the runnable is dropped without notice. Otherwise
     * Activity.runOnUiThread runs it at once if the caller is already on the UI thread, or posts
     * it to the UI queue. Posting keeps the steps from other threads in the order they were
     * queued.
     */
    public static void runOnUIThread(final Runnable runnable) {
        if (UnityPlayer.currentActivity != null) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            });
        }
    }

    /**
     * Unknown strings keep the SDK browser default. For example, "RETURN_URL" maps to RETURN_URL,
     * but "return_url" gives OPEN_SDK_BROWSER.
     */
    public static ClickThroughAction getClickThroughAction(String action) {
        ClickThroughAction clickThroughAction = ClickThroughAction.OPEN_SDK_BROWSER; //default

        switch (action) {
            case OPEN_SDK_BROWSER_ACTION:
                clickThroughAction = ClickThroughAction.OPEN_SDK_BROWSER;
                break;
            case OPEN_DEVICE_BROWSER_ACTION:
                clickThroughAction = ClickThroughAction.OPEN_DEVICE_BROWSER;
                break;
            case RETURN_URL_ACTION:
                clickThroughAction = ClickThroughAction.RETURN_URL;
                break;
        }

        return clickThroughAction;
    }

    public static Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    /// Initializes Chartboost mediation through reflection.
    public static void initializeChartboost(String appId, String appSignature) {
        // The settings class is looked up by name at run time. If it is absent, the result is a
        // printed ClassNotFoundException and a normal return rather than a link error.
        String CHARTBOOST_SETTINGS_CLASS = "net.briteren.sdk.mediatedviews.ChartboostSettings";
        try {
            Class<?> cSettings = Class.forName(CHARTBOOST_SETTINGS_CLASS);
            Method mInitialize = cSettings.getMethod("initialize", Activity.class, String.class, String.class);
            // Passes the current activity, which is null when none is current. Any reflection
            // failure below is printed and swallowed, so the caller cannot tell whether
            // initialization happened.
            mInitialize.invoke(cSettings, getActivity(), appId, appSignature);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
