/*
 * Empty marker type that AdManager appends to an AdRecord's items.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class AdItem {
}
