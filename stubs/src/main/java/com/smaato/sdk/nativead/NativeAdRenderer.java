package com.smaato.sdk.nativead;

import android.view.View;

import java.util.List;

/**
 * Stand-in for Smaato's SDK: hands out a loaded native ad's assets and takes the views it tracks.
 * A click on a registered view is the ad's click; the registered impression view counts as shown
 * at once.
 */
public class NativeAdRenderer {
    private final NativeAd nativeAd;
    private final NativeAdAssets assets;

    NativeAdRenderer(NativeAd nativeAd, NativeAdAssets assets) {
        this.nativeAd = nativeAd;
        this.assets = assets;
    }

    public NativeAdAssets getAssets() {
        return assets;
    }

    public void registerForClicks(List<View> views) {
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nativeAd.clicked();
                }
            });
        }
    }

    public void registerForImpression(View view) {
        nativeAd.impressed();
    }
}
