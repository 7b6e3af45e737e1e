package com.applovin.mediation;

/**
 * Stand-in for AppLovin's SDK: a loaded MAX ad.
 */
public class MaxAd {
}
