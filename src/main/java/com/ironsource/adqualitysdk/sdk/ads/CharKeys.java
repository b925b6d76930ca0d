/*
 * A static index plus one lock object callers can synchronize on.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class CharKeys {
    static final Object lock = new Object();
    static int index;
}
