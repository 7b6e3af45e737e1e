package com.applovin.mediation;

/**
 * Stand-in for AppLovin's SDK: ad formats.
 */
public enum MaxAdFormat {
    BANNER,
    MREC
}
