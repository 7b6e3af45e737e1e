package com.appodeal.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for Appodeal's SDK: the view Appodeal shows its banner in.
 */
public class BannerView extends FrameLayout {

    public BannerView(Context context) {
        super(context);
        setMinimumWidth(320);
        setMinimumHeight(50);
    }

    void showBanner() {
        setBackgroundColor(Color.LTGRAY);
    }
}
