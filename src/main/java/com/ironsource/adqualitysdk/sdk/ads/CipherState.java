package com.ironsource.adqualitysdk.sdk.ads;

// Shared decoder state; its functions pass input through unchanged, as the hidden strings' transforms are not in this source.
final class CipherState {
    static final Object lock = new Object();
    static int index;
    static int blockIndex;
    static int left;
    static int right;
    static char current;

    static void expandKey(int[] keys) {
    }

    static void reverse(int[] keys) {
    }

    static int mix(int value) {
        return value;
    }

    static int feistel(int value) {
        return value;
    }
}
