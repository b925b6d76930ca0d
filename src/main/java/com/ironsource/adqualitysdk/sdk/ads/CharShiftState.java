/*
 * One static index and one lock object, shared across all callers.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class CharShiftState {
    static final Object LOCK = new Object();
    static int index;
}
