/*
 * Checks that UnityAppLovinInitializer.initialize sends OnAppLovinInitialized to Unity and
 * initializes AppLovin with max as the mediation provider. Both results are read back from
 * Robolectric's log under the Unity and AppLovinSdk tags.
 */
package net.briteren.sdk.unityapplovin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityAppLovinInitializerTest {

    @Test
    public void initializingAppLovinTellsUnity() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityAppLovinInitializer.initialize();
        // Idling the main looper runs the work queued there, so posted callbacks and the log lines
        // they write happen before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AdmixerSDKToUnityBridge.OnAppLovinInitialized()", ShadowLog.getLogsForTag("Unity").get(0).msg);
        assertEquals("initialized, mediation provider max", ShadowLog.getLogsForTag("AppLovinSdk").get(0).msg);
    }
}
