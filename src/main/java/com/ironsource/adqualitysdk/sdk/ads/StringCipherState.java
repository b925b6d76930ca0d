/*
 * Static fields and a lock object shared process-wide, with no behaviour of their own.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class StringCipherState {
    static final Object lock = new Object();
    static int position;
    static byte key;
    static char current;
    static char previous;
    static int count;
}
