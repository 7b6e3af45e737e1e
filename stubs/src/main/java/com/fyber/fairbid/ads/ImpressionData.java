package com.fyber.fairbid.ads;

/**
 * Stand-in for Fyber's FairBid SDK: what an impression reports.
 */
public class ImpressionData {
}
