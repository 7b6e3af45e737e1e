package com.applovin.mediation;

/**
 * Stand-in for AppLovin's SDK: a MAX error and its code.
 */
public class MaxError {
    /** AppLovin's code for a request with no ad unit id. */
    public static final int INVALID_AD_UNIT_ID = -5603;

    private final int code;

    public MaxError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
