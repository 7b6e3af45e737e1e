package com.smaato.sdk.sys;

import android.app.Activity;

/**
 * Stand-in for Smaato's SDK: the Activity a native ad lives in.
 */
public class Lifecycling {
    private Lifecycling() {
    }

    public static Lifecycling of(Activity activity) {
        return new Lifecycling();
    }
}
