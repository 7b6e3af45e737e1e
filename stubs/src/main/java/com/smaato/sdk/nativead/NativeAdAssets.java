package com.smaato.sdk.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

/**
 * Stand-in for Smaato's SDK: a native ad's assets.
 */
public class NativeAdAssets {
    private final String title;
    private final String text;
    private final String cta;
    private final Double rating;
    private final List<Image> images;
    private final Image icon;
    private final String sponsored;

    NativeAdAssets(String title, String text, String cta, Double rating, List<Image> images, Image icon,
                   String sponsored) {
        this.title = title;
        this.text = text;
        this.cta = cta;
        this.rating = rating;
        this.images = images;
        this.icon = icon;
        this.sponsored = sponsored;
    }

    public String title() {
        return title;
    }

    public String text() {
        return text;
    }

    public String cta() {
        return cta;
    }

    public Double rating() {
        return rating;
    }

    public List<Image> images() {
        return images;
    }

    public Image icon() {
        return icon;
    }

    public String sponsored() {
        return sponsored;
    }

    public static class Image {
        private final Uri uri;
        private final Drawable drawable;

        Image(Uri uri, Drawable drawable) {
            this.uri = uri;
            this.drawable = drawable;
        }

        public Uri uri() {
            return uri;
        }

        public Drawable drawable() {
            return drawable;
        }
    }
}
