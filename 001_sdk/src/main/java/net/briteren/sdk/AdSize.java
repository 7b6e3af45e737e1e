/*
 * Holds a fixed banner width and height. The "WxH" form from toString is what BannerAdView joins
 * into its size query.
 */
package net.briteren.sdk;

/**
 * A banner size in pixels.
 */
public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
