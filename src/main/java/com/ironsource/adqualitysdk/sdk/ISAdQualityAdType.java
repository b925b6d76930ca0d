/*
 * Lists the four ad formats a revenue report can be tagged with.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    INTERSTITIAL,
    VIDEO,
    REWARDED_VIDEO,
    REWARDED
}
