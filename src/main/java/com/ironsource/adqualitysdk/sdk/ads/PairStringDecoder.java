package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Process;

public final class PairStringDecoder extends BaseStringDecoder {
    private static char key0 = '\ucbed';
    private static int flowState = 1;
    private static int flowStep = 0;
    private static char key1 = '\u740b';
    private static char key2 = '\u16f0';
    private static char key3 = '\u11ce';

    public PairStringDecoder(ContextProvider contextProvider, ContextProvider contextProvider2,
                             ConfigHolder configHolder) {
        super(contextProvider, contextProvider2, configHolder);
    }

    @Override
    public final String getLiteral() {
        int i = flowStep + 23;
        flowState = i % 128;
        // On the odd branch any priority p in -20..19 makes (p + 20) >> 6 zero, so the length is
        // 2, one full block.
        String literal = decodePairs("\ub3ff\u0c09", i % 2 == 0
                ? 4 - (Process.getThreadPriority(1) >>> 122) / 47
                : 2 - (Process.getThreadPriority(0) + 20 >> 6)).intern();
        return literal;
    }

    @Override
    final boolean matchesComparison(int i) {
        int i2 = flowStep + 103;
        int i3 = i2 % 128;
        flowState = i3;
        if (i >= 0) {
            i3 += 27;
            flowStep = i3 % 128;
            return true;
        }
        return false;
    }

    // Each pair of chars is one block run through 16 TEA-style rounds
    private static String decodePairs(String str, int i) {
        // str length must be even. PairState fields are shared with PairSwapStringDecoder, so they
        // are only touched under PairState.lock.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (PairState.lock) {
            char[] cArr = new char[charArray.length];
            PairState.index = 0;
            char[] cArr2 = new char[2];
            while (PairState.index < charArray.length) {
                int i1 = PairState.index;
                cArr2[0] = charArray[i1];
                cArr2[1] = charArray[i1 + 1];
                // 58224 is 16 × 40503 cut to 16 bits (648048 - 9 × 65536), so after the 16 rounds
                // the low 16 bits of sum are zero.
                int sum = 58224;
                for (int i2 = 0; i2 < 16; i2++) {
                    char c = cArr2[1];
                    char c1 = cArr2[0];
                    // + binds tighter than ^, so this is (c1 + sum) ^ ((c1 << 4) + key2) ^ ((c1
                    // >>> 5) + key3), cut to a char.
                    char c2 = (char) (c - (c1 + sum ^ (c1 << 4) + key2 ^ (c1 >>> 5) + key3));
                    cArr2[1] = c2;
                    int i4 = c2 + sum ^ (c2 << 4) + key0;
                    cArr2[0] = (char) (c1 - ((c2 >>> 5) + key1 ^ i4));
                    sum -= 40503;
                }
                int i3 = PairState.index;
                cArr[i3] = cArr2[0];
                cArr[i3 + 1] = cArr2[1];
                PairState.index = i3 + 2;
            }
            return new String(cArr, 0, i);
        }
    }
}
