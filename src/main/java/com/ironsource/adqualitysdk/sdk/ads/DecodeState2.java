/*
 * Holds a single static index beside a shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class DecodeState2 {
    static final Object lock = new Object();
    static int index;
}
