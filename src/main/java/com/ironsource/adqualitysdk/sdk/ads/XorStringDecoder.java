/*
 * Rebuilds a fixed string literal by XORing each input char with a mask built from an int key, the
 * char's position and the static xorKey. It also supplies plain tests: matchesComparison is true
 * only for zero, and stringEquals uses String.equals. decodeWithKey stores the key and cursor in
 * DecodeStateB's static fields, so it runs under DecodeStateB.lock. flowState and flowStep are
 * static counters stepped modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.ViewConfiguration;

public final class XorStringDecoder extends BaseLiteralProvider {
    private static int flowStep = 0;
    private static int flowState = 1;
    private static long xorKey = -2354734128167428795L;

    public XorStringDecoder(ContextProvider left, ContextProvider right,
                            ConfigHolder config) {
        super(left, right, config);
    }

    @Override
    public final String getLiteral() {
        int next = flowStep + 3;
        flowState = next % 128;
        // The second argument is the key, not a length; the output is always as long as the input.
        // On the even branch the shift count, velocity << 19, has its low five bits zero, so the
        // shift is by 0 and the key is 4964.
        String literal = decodeWithKey("\u5d78\u6b35", next % 2 != 0
                ? 13901 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)
                : 4964 >> (ViewConfiguration.getMinimumFlingVelocity() << 19)).intern();
        int step = flowStep + 65;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 20 / 0;
        }
        return literal;
    }

    @Override
    final boolean matchesComparison(int compareResult) {
        if (compareResult == 0) {
            int next = flowState + 31;
            int current = flowStep = next % 128;
            int step = current + 117;
            flowState = step % 128;
            if (step % 2 != 0) {
                return true;
            }
            int trap = 21 / 0;
            return true;
        }
        return false;
    }

    @Override
    final boolean isSameObject(Object first, Object second) {
        if (first == second) {
            int next = flowState + 19;
            flowStep = next % 128;
            return next % 2 == 0;
        }
        int next = flowStep + 107;
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 70 / 0;
        }
        return false;
    }

    @Override
    final boolean stringEquals(String first, String second) {
        int next = flowState + 97;
        flowStep = next % 128;
        boolean equals = first.equals(second);
        int step = flowStep + 61;
        flowState = step % 128;
        return equals;
    }

    private static String decodeWithKey(String str, int key) {
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (DecodeStateB.lock) {
            DecodeStateB.key = key;
            char[] chars = new char[input.length];
            DecodeStateB.index = 0;
            while (DecodeStateB.index < input.length) {
                int idx = DecodeStateB.index;
                // Casting to char keeps 16 bits, so only the low 16 bits of xorKey and of key ×
                // idx matter. At idx 0 the mask is the low bits of xorKey alone.
                chars[idx] = (char) (input[idx] ^ ((DecodeStateB.key * idx) ^ xorKey));
                DecodeStateB.index++;
            }
            return new String(chars);
        }
    }
}
