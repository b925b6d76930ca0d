/*
 * Static key and index fields beside one shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class DecodeStateB {
    static final Object lock = new Object();
    static int key;
    static int index;
}
