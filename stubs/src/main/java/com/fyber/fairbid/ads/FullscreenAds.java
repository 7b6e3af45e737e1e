package com.fyber.fairbid.ads;

import android.app.Activity;

import net.briteren.stubs.MainThread;

import java.util.HashSet;
import java.util.Set;

/**
 * Part of the Fyber stand-in: what interstitial and rewarded ads share. A request makes a
 * non-empty placement available and an empty one unavailable; a shown ad is used up.
 */
abstract class FullscreenAds {
    private final Set<String> available = new HashSet<>();

    abstract void requestStarted(String placementId);

    abstract void availabilityChanged(String placementId, boolean available);

    /**
     * Plays the ad for the placement, which is no longer available.
     */
    abstract void play(String placementId);

    void request(final String placementId) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                requestStarted(placementId);
                boolean valid = placementId != null && !placementId.isEmpty();
                if (valid) {
                    available.add(placementId);
                }
                availabilityChanged(placementId, valid);
            }
        });
    }

    boolean isAvailable(String placementId) {
        return available.contains(placementId);
    }

    void show(final String placementId, Activity activity) {
        if (available.remove(placementId)) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    play(placementId);
                }
            });
        }
    }

    void stopRequesting(String placementId) {
        available.remove(placementId);
    }
}
