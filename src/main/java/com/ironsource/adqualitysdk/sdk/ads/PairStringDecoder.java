/*
 * Rebuilds a fixed string literal by undoing a 16-round TEA-style cipher on pairs of 16-bit chars
 * keyed by four static chars, and answers whether a comparison result is non-negative. getLiteral
 * picks the output length from a thread priority. decodePairs works under PairState.lock because
 * its cursor lives in PairState's static index. flowState and flowStep are static counters stepped
 * modulo 128 and shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Process;

public final class PairStringDecoder extends BaseStringDecoder {
    private static char key0 = '\ucbed';
    private static int flowState = 1;
    private static int flowStep = 0;
    private static char key1 = '\u740b';
    private static char key2 = '\u16f0';
    private static char key3 = '\u11ce';

    public PairStringDecoder(ContextProvider left, ContextProvider right,
                             ConfigHolder config) {
        super(left, right, config);
    }

    @Override
    public final String getLiteral() {
        int next = flowStep + 23;
        flowState = next % 128;
        // Java masks an int shift count to five bits, so >>> 122 shifts by 26. On the other
        // branch, a priority in the -20 to 19 range makes (priority + 20) >> 6 zero and the length
        // 2, the whole decrypted pair.
        String literal = decodePairs("\ub3ff\u0c09", next % 2 == 0
                ? 4 - (Process.getThreadPriority(1) >>> 122) / 47
                : 2 - (Process.getThreadPriority(0) + 20 >> 6)).intern();
        return literal;
    }

    @Override
    final boolean matchesComparison(int compareResult) {
        int next = flowStep + 103;
        int current = next % 128;
        flowState = current;
        if (compareResult >= 0) {
            current += 27;
            flowStep = current % 128;
            return true;
        }
        return false;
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
                // 58224 is 16 × 40503 mod 65536, so the rounds step through the sums from last to
                // first. After 16 subtractions sum is -589824, a multiple of 65536. Only sum's low
                // 16 bits reach the char results, since adding, XOR and left shifts never carry
                // high bits downward.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // + binds tighter than ^, so this is (first + sum) ^ ((first << 4) + key2) ^
                    // ((first >>> 5) + key3), cut to a char.
                    char updated = (char) (second - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    pair[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + key0;
                    pair[0] = (char) (first - ((updated >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                int offset = PairState.index;
                output[offset] = pair[0];
                output[offset + 1] = pair[1];
                PairState.index = offset + 2;
            }
            return new String(output, 0, length);
        }
    }
}
