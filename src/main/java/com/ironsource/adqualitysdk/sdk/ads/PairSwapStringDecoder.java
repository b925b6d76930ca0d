/*
 * Rebuilds a fixed string literal with the same 16-round pair cipher as PairStringDecoder but its
 * own four key chars, and supplies inverted tests. matchesComparison is true for a nonzero result,
 * isSameObject for different references, and stringEquals for unequal strings. decodePairs runs
 * under PairState.lock, so it is serialized with every other user of PairState's static index.
 * flowState and flowStep are static counters stepped modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.ViewConfiguration;

public final class PairSwapStringDecoder extends BaseLiteralProvider {
    private static int flowState = 1;
    private static char key2 = '\uff02';
    private static char key1 = '\ud64b';
    private static char key3 = '\u587a';
    private static int flowStep = 0;
    private static char key0 = '\u0333';

    public PairSwapStringDecoder(ContextProvider left, ContextProvider right,
                                 ConfigHolder config) {
        super(left, right, config);
    }

    @Override
    public final String getLiteral() {
        int next = flowState + 51;
        flowStep = next % 128;
        // getScrollBarSize returns a size in pixels, so any value below 256 shifts to 0 and the
        // length is 2, the whole decrypted pair.
        String literal = decodePairs("\u5c16\ubb2f", 2 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        int step = flowStep + 83;
        flowState = step % 128;
        return literal;
    }

    @Override
    final boolean matchesComparison(int compareResult) {
        int next = flowState + 83;
        int current = next % 128;
        flowStep = current;
        if (compareResult != 0) {
            current += 89;
            int state = flowState = current % 128;
            int step = state + 67;
            flowStep = step % 128;
            return true;
        }
        return false;
    }

    @Override
    final boolean isSameObject(Object first, Object second) {
        // Reference inequality, not equals, decides the result: two distinct but equal objects
        // still return true.
        if (first != second) {
            int next = flowStep + 77;
            flowState = next % 128;
            return true;
        }
        int next = flowState + 115;
        flowStep = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    final boolean stringEquals(String first, String second) {
        int next = flowState + 27;
        flowStep = next % 128;
        // Equal strings return false and unequal ones return true. first must not be null.
        if (first.equals(second)) {
            int step = flowState + 5;
            flowStep = step % 128;
            return false;
        }
        return true;
    }

    // Each pair of chars is one block run through 16 TEA-style rounds
    private static String decodePairs(String str, int length) {
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (PairState.lock) {
            char[] output = new char[input.length];
            PairState.index = 0;
            char[] pair = new char[2];
            while (PairState.index < input.length) {
                int position = PairState.index;
                pair[0] = input[position];
                pair[1] = input[position + 1];
                // As in PairStringDecoder, 58224 is 16 × 40503 mod 65536, so after 16 rounds sum
                // has fallen to -589824, whose low 16 bits are zero.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // The second char is undone first, using the first char as it stands, then the
                    // first char is undone with the new second. This is the reverse of a forward
                    // round's order.
                    char updated = (char) (second - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    pair[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + key0;
                    pair[0] = (char) (first - ((updated >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                int offset = PairState.index;
                output[offset] = pair[0];
                output[offset + 1] = pair[1];
                // index steps by two, so input.length must be even.
                PairState.index = offset + 2;
            }
            return new String(output, 0, length);
        }
    }
}
