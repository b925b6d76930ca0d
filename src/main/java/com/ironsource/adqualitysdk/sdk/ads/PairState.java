/*
 * Static index and position fields beside one shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class PairState {
    static final Object lock = new Object();
    static int index;
    static int position;
}
