package net.briteren.sdk;

/**
 * Where a click on an ad leads.
 */
public enum ClickThroughAction {
    OPEN_SDK_BROWSER,
    OPEN_DEVICE_BROWSER,
    RETURN_URL
}
