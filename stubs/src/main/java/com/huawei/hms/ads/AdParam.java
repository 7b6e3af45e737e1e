package com.huawei.hms.ads;

/**
 * Stand-in for Huawei's Ads SDK: the parameters of an ad request, and its error codes.
 */
public class AdParam {

    public static class ErrorCode {
        public static final int INVALID_REQUEST = 1;
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
