package com.ironsource.adqualitysdk.sdk.ads;

import android.view.ViewConfiguration;

public final class PairSwapStringDecoder extends BaseLiteralProvider {
    private static int flowState = 1;
    private static char key2 = '\uff02';
    private static char key1 = '\ud64b';
    private static char key3 = '\u587a';
    private static int flowStep = 0;
    private static char key0 = '\u0333';

    public PairSwapStringDecoder(ContextProvider contextProvider, ContextProvider contextProvider2,
                                 ConfigHolder configHolder) {
        super(contextProvider, contextProvider2, configHolder);
    }

    @Override
    public final String getLiteral() {
        int i2 = flowState + 51;
        flowStep = i2 % 128;
        // A scroll bar size below 256 makes the length 2, one full block.
        String literal = decodePairs("\u5c16\ubb2f", 2 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        int i4 = flowStep + 83;
        flowState = i4 % 128;
        return literal;
    }

    @Override
    final boolean matchesComparison(int i2) {
        int i3 = flowState + 83;
        int i4 = i3 % 128;
        flowStep = i4;
        // True for any nonzero value, false only for zero.
        if (i2 != 0) {
            i4 += 89;
            int i5 = flowState = i4 % 128;
            int i6 = i5 + 67;
            flowStep = i6 % 128;
            return true;
        }
        return false;
    }

    @Override
    final boolean isSameObject(Object obj, Object obj2) {
        // Distinct references return true and the same reference returns false, the reverse of a
        // plain identity test.
        if (obj != obj2) {
            int i2 = flowStep + 77;
            flowState = i2 % 128;
            return true;
        }
        int i4 = flowState + 115;
        flowStep = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    final boolean stringEquals(String str, String str2) {
        int i2 = flowState + 27;
        flowStep = i2 % 128;
        // Equal strings return false and unequal ones return true. str must not be null.
        if (str.equals(str2)) {
            int i4 = flowState + 5;
            flowStep = i4 % 128;
            return false;
        }
        return true;
    }

    // Each pair of chars is one block run through 16 TEA-style rounds
    private static String decodePairs(String str, int i2) {
        // These are the same rounds and sum schedule as PairStringDecoder but with this class's
        // own keys, so changing any of key0..key3 changes every output char.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (PairState.lock) {
            char[] cArr = new char[charArray.length];
            PairState.index = 0;
            char[] cArr2 = new char[2];
            while (PairState.index < charArray.length) {
                int i1 = PairState.index;
                cArr2[0] = charArray[i1];
                cArr2[1] = charArray[i1 + 1];
                int sum = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    char c = cArr2[1];
                    char c1 = cArr2[0];
                    char c2 = (char) (c - (c1 + sum ^ (c1 << 4) + key2 ^ (c1 >>> 5) + key3));
                    cArr2[1] = c2;
                    // Key order matters here: key2 and key3 update the second char, and key0 and
                    // key1 update the first.
                    int i4 = c2 + sum ^ (c2 << 4) + key0;
                    cArr2[0] = (char) (c1 - ((c2 >>> 5) + key1 ^ i4));
                    sum -= 40503;
                }
                int i5 = PairState.index;
                cArr[i5] = cArr2[0];
                cArr[i5 + 1] = cArr2[1];
                PairState.index = i5 + 2;
            }
            return new String(cArr, 0, i2);
        }
    }
}
