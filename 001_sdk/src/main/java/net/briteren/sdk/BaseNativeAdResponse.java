package net.briteren.sdk;

/**
 * What every native response shares: once destroyed or expired it is no longer valid and binds to
 * no view.
 */
public abstract class BaseNativeAdResponse implements NativeAdResponse {
    private boolean destroyed = false;

    public boolean isValid() {
        return !destroyed && !hasExpired();
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
