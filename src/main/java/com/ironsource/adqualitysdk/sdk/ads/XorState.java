/*
 * A lock object and two static ints shared process-wide, with no methods.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class XorState {
    static final Object lock = new Object();
    static int key;
    static int index;
}
