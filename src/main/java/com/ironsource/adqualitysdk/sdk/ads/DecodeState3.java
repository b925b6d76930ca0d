/*
 * Static index and char fields beside one shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class DecodeState3 {
    static final Object lock = new Object();
    static int index;
    static char value;
}
