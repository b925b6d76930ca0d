package com.ironsource.adqualitysdk.sdk.ads;

// Shared decoder state; its functions pass input through unchanged, as the hidden strings' transforms are not in this source.
final class XorDecodeState {
    static final Object lock = new Object();
    static int cursor;
    static int shift;

    static char[] transform(long key, char[] chars, int length) {
        return chars;
    }
}
