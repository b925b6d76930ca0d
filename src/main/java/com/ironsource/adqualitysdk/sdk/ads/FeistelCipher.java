package com.ironsource.adqualitysdk.sdk.ads;

// Shared decoder state; its functions pass input through unchanged, as the hidden strings' transforms are not in this source.
final class FeistelCipher {
    static final Object LOCK = new Object();
    static int index;
    static int left;
    static int right;

    static void mixKeys(int[] keys) {
    }

    static int roundFunction(int value) {
        return value;
    }
}
