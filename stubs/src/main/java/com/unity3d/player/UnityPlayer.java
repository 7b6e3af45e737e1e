package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Unity's player: the game's Activity, and the messages sent to the game's objects,
 * each written as one line to standard output and to android's log (tag "Unity").
 */
public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        String line = gameObject + "." + methodName + "(" + message + ")";
        System.out.println("Unity: " + line);
        Log.i("Unity", line);
    }
}
