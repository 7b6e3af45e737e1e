package com.smaato.sdk.interstitial;

/**
 * Stand-in for Smaato's SDK: a failed interstitial request.
 */
public class InterstitialRequestError {
    private final InterstitialError interstitialError;

    public InterstitialRequestError(InterstitialError interstitialError) {
        this.interstitialError = interstitialError;
    }

    public InterstitialError getInterstitialError() {
        return interstitialError;
    }
}
