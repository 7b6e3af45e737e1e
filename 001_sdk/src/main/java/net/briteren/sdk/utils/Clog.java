/*
 * Logging helpers that hand a tag and message straight to android.util.Log at debug, warning or
 * error level, with shared tags for mediation and native messages.
 */
package net.briteren.sdk.utils;

import android.util.Log;

/**
 * The SDK's log, onto android.util.Log.
 */
public class Clog {
    public static final String mediationLogTag = "BriterenMediation";
    public static final String nativeLogTag = "BriterenNative";

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
