package com.fyber.fairbid.ads.banner;

import com.fyber.fairbid.ads.RequestFailure;

/**
 * Stand-in for Fyber's FairBid SDK: a banner failure.
 */
public class BannerError {
    private final RequestFailure failure;

    public BannerError(RequestFailure failure) {
        this.failure = failure;
    }

    public RequestFailure getFailure() {
        return failure;
    }
}
