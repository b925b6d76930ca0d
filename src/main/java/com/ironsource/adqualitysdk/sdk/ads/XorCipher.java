package com.ironsource.adqualitysdk.sdk.ads;

// Shared decoder state; its functions pass input through unchanged, as the hidden strings' transforms are not in this source.
final class XorCipher {
    static final Object LOCK = new Object();
    static int index;
    static int offset;

    static char[] prepare(long key, char[] chars, int length) {
        return chars;
    }
}
