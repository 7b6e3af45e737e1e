package net.briteren.sdk;

/**
 * Receives the events of a native ad bound to a view.
 */
public interface NativeAdEventListener {
    void onAdWasClicked();

    void onAdWillLeaveApplication();
}
