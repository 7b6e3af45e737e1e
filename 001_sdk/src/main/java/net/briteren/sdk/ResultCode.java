package net.briteren.sdk;

/**
 * Why an ad request failed. Unity receives the constant's name.
 */
public enum ResultCode {
    UNABLE_TO_FILL,
    INVALID_REQUEST,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
