package net.briteren.sdk;

/**
 * What every mediated adapter does besides its request: the SDK calls these when it drops the
 * adapter and when the host Activity pauses, resumes or is destroyed.
 */
public interface MediatedAdView {
    void destroy();

    void onPause();

    void onResume();

    void onDestroy();
}
