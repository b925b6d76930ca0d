package com.ironsource.adqualitysdk.sdk.ads;

import android.text.AndroidCharacter;

public final class BlockStringDecoder extends BaseStringDecoder {
    private static int flowState = 0;
    private static int flowStep = 1;
    private static int[] blockKey = {-1186978647, -476259052, -1458415603, 344177526, 881162179, 200875563, 227991177, -1967798659, -1252224066, -726523376, -901259607, -1852958550, -1465556894, -834299527, -748811432, -550697464, 852799433, -313560591};

    public BlockStringDecoder(ContextProvider contextProvider, ContextProvider contextProvider2,
                              ConfigHolder configHolder) {
        super(contextProvider, contextProvider2, configHolder);
    }

    @Override
    public final String getLiteral() {
        int i = flowState + 65;
        flowStep = i % 128;
        // getMirror('0') returns '0' (48) because digits have no mirror, so the length is 49 - 48
        // = 1 and only the first decoded char is kept.
        String literal = decodeBlocks(new int[]{-1355599876, 976644479}, 49 - AndroidCharacter.getMirror('0')).intern();
        int i2 = flowState + 65;
        flowStep = i2 % 128;
        return literal;
    }

    // Each pair of ints is one 64-bit block run through 16 Feistel rounds
    private static String decodeBlocks(int[] array, int length) {
        // array must hold an even number of ints, and length may not exceed twice that count.
        // CipherState fields are shared statics, so they stay inside this lock.
        synchronized (CipherState.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[array.length << 1];
            // Working on a clone keeps whatever expandKey does to iArr out of blockKey, so every
            // call starts from the same 18 subkeys.
            int[] iArr = (int[]) blockKey.clone();
            CipherState.index = 0;
            while (CipherState.index < array.length) {
                int i1 = CipherState.index;
                char c = cArr[0] = (char) (array[i1] >> 16);
                char c2 = cArr[1] = (char) array[i1];
                char c3 = cArr[2] = (char) (array[i1 + 1] >> 16);
                char c4 = cArr[3] = (char) array[i1 + 1];
                // c2 is below 65536, so adding it to c << 16 cannot carry into the high half.
                CipherState.left = (c << 16) + c2;
                CipherState.right = (c3 << 16) + c4;
                CipherState.expandKey(iArr);
                for (int i4 = 0; i4 < 16; i4++) {
                    CipherState.right = CipherState.mix(CipherState.left ^= iArr[i4]) ^ CipherState.right;
                    int i5 = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = i5;
                }
                // This undoes the last round's swap and then whitens with subkeys 16 and 17, so
                // the key table needs all 18 entries.
                int i6 = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = i6;
                CipherState.right = i6 ^ iArr[16];
                CipherState.left ^= iArr[17];
                cArr[0] = (char) (CipherState.left >>> 16);
                cArr[1] = (char) CipherState.left;
                cArr[2] = (char) (CipherState.right >>> 16);
                cArr[3] = (char) CipherState.right;
                CipherState.expandKey(iArr);
                int i7 = CipherState.index;
                cArr2[i7 << 1] = cArr[0];
                cArr2[(i7 << 1) + 1] = cArr[1];
                cArr2[(i7 << 1) + 2] = cArr[2];
                cArr2[(i7 << 1) + 3] = cArr[3];
                // index moves two ints per block while the output offset i7 << 1 moves four chars,
                // so block n writes chars 4n..4n+3.
                CipherState.index = i7 + 2;
            }
            return new String(cArr2, 0, length);
        }
    }

    @Override
    final boolean matchesComparison(int i) {
        int i1 = flowState;
        int i2 = i1 + 5;
        flowStep = i2 % 128;
        if (i2 % 2 != 0) {
            if (i < 0) {
                return true;
            }
        } else {
            int i3 = 39 / 0;
            if (i < 0) {
                return true;
            }
        }
        i1 += 123;
        flowStep = i1 % 128;
        return false;
    }
}
