package com.applovin.sdk;

/**
 * Stand-in for AppLovin's SDK: the configuration an initialized SDK reports.
 */
public class AppLovinSdkConfiguration {
}
