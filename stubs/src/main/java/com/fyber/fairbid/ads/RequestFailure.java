package com.fyber.fairbid.ads;

/**
 * Stand-in for Fyber's FairBid SDK: why a request failed.
 */
public enum RequestFailure {
    CAPPED,
    SKIPPED,
    UNKNOWN,
    NO_FILL,
    UNAVAILABLE,
    INTERNAL,
    TIMEOUT,
    REMOTE_ERROR,
    NETWORK_ERROR,
    CONFIGURATION_ERROR,
    BAD_CREDENTIALS
}
