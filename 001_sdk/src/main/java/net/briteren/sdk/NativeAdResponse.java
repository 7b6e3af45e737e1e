/*
 * Defines a loaded native ad: its text and image assets, its expiry and its binding to views.
 * registerViews binds it either to a NativeAdView with its icon, media and clickable views, or to
 * a plain view with a media view and click views. unregisterViews undoes the binding.
 */
package net.briteren.sdk;

import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

/**
 * A loaded native ad: its assets, and the binding of those to an app's views.
 */
public interface NativeAdResponse {

    /**
     * The value returned by getNetworkIdentifier.
     */
    enum Network {
        SMAATO
    }

    class Rating {
        private final double value;
        private final double scale;

        public Rating(double value, double scale) {
            this.value = value;
            this.scale = scale;
        }
    }

    class ImageSize {
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    void registerViews(NativeAdView view, NativeAdEventListener listener);

    void registerViews(View view, View mediaView, List<View> clickViews, NativeAdEventListener listener);

    void unregisterViews(NativeAdView view);

    /**
     * BaseNativeAdResponse marks the response destroyed here, after which isValid is false.
     */
    void destroy();

    Network getNetworkIdentifier();

    String getCreativeId();

    void setCreativeId(String creativeId);

    String getTitle();

    String getSponsoredBy();

    String getDescription();

    String getDesc2();

    String getCallToAction();

    String getLikes();

    String getDownloads();

    String getPrice();

    String getSalePrice();

    String getPhone();

    String getAddress();

    String getDisplayUrl();

    HashMap<String, Object> getNativeElements();

    String getImageUrl();

    Rating getAdStarRating();

    /**
     * BaseNativeAdResponse treats an expired response as invalid, like a destroyed one.
     */
    boolean hasExpired();

    void setImage(Bitmap image);

    Bitmap getImage();

    ImageSize getImageSize();

    String getAdditionalDescription();

    String getIconUrl();

    Bitmap getIcon();

    void setIcon(Bitmap icon);

    ImageSize getIconSize();

    String getVastXml();

    String getPrivacyLink();
}
