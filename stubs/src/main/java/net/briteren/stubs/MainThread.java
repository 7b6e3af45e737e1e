package net.briteren.stubs;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the stand-ins: the network SDKs answer on the main looper, as the real ones do.
 */
public class MainThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
