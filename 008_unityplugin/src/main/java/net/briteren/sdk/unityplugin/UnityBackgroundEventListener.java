/*
 * Receives an event name and its string payload from the ad plugins.
 */
package net.briteren.sdk.unityplugin;

public interface UnityBackgroundEventListener {
    void onEvent(String eventName, String eventData);
}
