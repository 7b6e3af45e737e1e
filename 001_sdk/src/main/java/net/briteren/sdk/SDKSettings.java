package net.briteren.sdk;

/**
 * The SDK's settings. No ad server is built in: the app sets its address before loading ads.
 */
public class SDKSettings {
    private static String adServerUrl;

    /**
     * The ad server's address, e.g. http://127.0.0.1:8080/ads; a request adds ?id=placement.
     */
    public static void setAdServerUrl(String url) {
        adServerUrl = url;
    }

    public static String getAdServerUrl() {
        return adServerUrl;
    }
}
