package net.briteren.sdk;

/**
 * The controller an interstitial adapter reports to.
 */
public interface MediatedInterstitialAdViewController extends MediatedAdViewController {
}
