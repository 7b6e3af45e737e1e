package net.briteren.sdk;

/**
 * Targeting handed to every mediated adapter with its request.
 */
public class TargetingParameters {
}
