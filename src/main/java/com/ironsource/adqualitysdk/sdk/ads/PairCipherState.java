/*
 * Static fields for two chars, each with a row and column, plus a lock.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class PairCipherState {
    static final Object LOCK = new Object();
    static int index;
    static char first;
    static char second;
    static int firstRow;
    static int firstCol;
    static int secondRow;
    static int secondCol;
}
