package com.smaato.sdk.nativead;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.smaato.sdk.sys.Lifecycling;

import net.briteren.stubs.MainThread;

import java.util.Collections;

/**
 * Stand-in for Smaato's SDK: loads a native ad for any non-empty ad space id, with the plain
 * assets below, and fails with INVALID_REQUEST for an empty one. An ad not shown within TTL_MILLIS
 * expires.
 */
public class NativeAd {
    public static final String TITLE = "Stand-in native ad";
    public static final String TEXT = "A native ad served by the Smaato stand-in.";
    public static final String CTA = "Install";
    public static final double RATING = 4.5;
    public static final String IMAGE_URI = "stub://smaato/image.png";
    public static final String ICON_URI = "stub://smaato/icon.png";
    public static final String SPONSORED = "Stand-in sponsor";
    public static final long TTL_MILLIS = 60 * 60 * 1000;

    public interface Listener {
        void onAdLoaded(NativeAd nativeAd, NativeAdRenderer nativeAdRenderer);

        void onAdFailedToLoad(NativeAd nativeAd, NativeAdError nativeAdError);

        void onTtlExpired(NativeAd nativeAd);

        void onAdImpressed(NativeAd nativeAd);

        void onAdClicked(NativeAd nativeAd);
    }

    private final Listener listener;
    private boolean impressed;
    private boolean expired;

    private NativeAd(Listener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the Lifecycling and makes no network request, unlike Smaato's SDK, which fetches the
     * ad for the ad space. Here the fixed assets below are drawn as solid-colour bitmaps instead
     * of being downloaded.
     */
    public static void loadAd(Lifecycling lifecycling, final NativeAdRequest request, final Listener listener) {
        final NativeAd nativeAd = new NativeAd(listener);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (request.adSpaceId == null || request.adSpaceId.isEmpty()) {
                    listener.onAdFailedToLoad(nativeAd, NativeAdError.INVALID_REQUEST);
                    return;
                }
                NativeAdAssets assets = new NativeAdAssets(TITLE, TEXT, CTA, RATING,
                        Collections.singletonList(image(IMAGE_URI, 1200, 627, Color.BLUE)),
                        image(ICON_URI, 64, 64, Color.RED), SPONSORED);
                listener.onAdLoaded(nativeAd, new NativeAdRenderer(nativeAd, assets));
                MainThread.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!nativeAd.impressed) {
                            nativeAd.expired = true;
                            listener.onTtlExpired(nativeAd);
                        }
                    }
                }, TTL_MILLIS);
            }
        });
    }

    private static NativeAdAssets.Image image(String uri, int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new NativeAdAssets.Image(Uri.parse(uri), new BitmapDrawable(null, bitmap));
    }

    void impressed() {
        if (impressed || expired) {
            return;
        }
        impressed = true;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdImpressed(NativeAd.this);
            }
        });
    }

    void clicked() {
        if (!expired) {
            listener.onAdClicked(this);
        }
    }
}
