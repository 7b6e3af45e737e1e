package net.briteren.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The view an app fills for a native ad: a container for the icon, one for the media (the main
 * image), and the views that open the ad when clicked.
 */
public class NativeAdView extends FrameLayout {
    private ViewGroup iconView;
    private ViewGroup mediaView;
    private List<View> clickableViews = new ArrayList<>();

    public NativeAdView(Context context) {
        super(context);
    }

    public ViewGroup getIconView() {
        return iconView;
    }

    public void setIconView(ViewGroup iconView) {
        this.iconView = iconView;
    }

    public ViewGroup getMediaView() {
        return mediaView;
    }

    public void setMediaView(ViewGroup mediaView) {
        this.mediaView = mediaView;
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }

    public void setClickableViews(List<View> clickableViews) {
        this.clickableViews = clickableViews;
    }
}
