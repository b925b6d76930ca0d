/*
 * Static index, char and shift fields plus one shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class DecodeState {
    static final Object lock = new Object();
    static int index;
    static char current;
    static int shift;
}
