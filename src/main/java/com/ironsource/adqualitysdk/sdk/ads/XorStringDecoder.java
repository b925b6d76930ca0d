package com.ironsource.adqualitysdk.sdk.ads;

import android.view.ViewConfiguration;

/**
 * Keeps its own flowState and flowStep counters, each held in 0..127 by the % 128 steps, and the
 * parity of their sums picks which branch runs.
 */
public final class XorStringDecoder extends BaseLiteralProvider {
    private static int flowStep = 0;
    private static int flowState = 1;
    private static long xorKey = -2354734128167428795L;

    public XorStringDecoder(ContextProvider contextProvider, ContextProvider contextProvider2,
                            ConfigHolder configHolder) {
        super(contextProvider, contextProvider2, configHolder);
    }

    @Override
    public final String getLiteral() {
        int i2 = flowStep + 3;
        flowState = i2 % 128;
        // The even-parity key is always 4964, because a shift uses only the low five bits of its
        // count and (v << 19) has none set. The odd branch gives 13901 while the fling velocity
        // stays below 65536.
        String literal = decodeWithKey("\u5d78\u6b35", i2 % 2 != 0
                ? 13901 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)
                : 4964 >> (ViewConfiguration.getMinimumFlingVelocity() << 19)).intern();
        int i3 = flowStep + 65;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 20 / 0;
        }
        return literal;
    }

    @Override
    final boolean matchesComparison(int i) {
        if (i == 0) {
            int i2 = flowState + 31;
            int i3 = flowStep = i2 % 128;
            int i4 = i3 + 117;
            flowState = i4 % 128;
            if (i4 % 2 != 0) {
                return true;
            }
            int i5 = 21 / 0;
            return true;
        }
        return false;
    }

    @Override
    final boolean isSameObject(Object obj, Object obj2) {
        if (obj == obj2) {
            int i = flowState + 19;
            flowStep = i % 128;
            // Identical references return true only when this counter sum is even, so the result
            // is not a pure identity test.
            return i % 2 == 0;
        }
        int i = flowStep + 107;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i1 = 70 / 0;
        }
        return false;
    }

    @Override
    final boolean stringEquals(String str, String str2) {
        int i = flowState + 97;
        flowStep = i % 128;
        boolean equals = str.equals(str2);
        int i3 = flowStep + 61;
        flowState = i3 % 128;
        return equals;
    }

    /**
     * Each output char is input ^ (key * index) ^ xorKey cut to 16 bits, so only the low 16 bits
     * of xorKey and of the product matter. str must not be null.
     */
    private static String decodeWithKey(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (DecodeStateB.lock) {
            DecodeStateB.key = i;
            char[] chars = new char[charArray.length];
            DecodeStateB.index = 0;
            while (DecodeStateB.index < charArray.length) {
                int i2 = DecodeStateB.index;
                chars[i2] = (char) (charArray[i2] ^ ((DecodeStateB.key * i2) ^ xorKey));
                DecodeStateB.index++;
            }
            return new String(chars);
        }
    }
}
