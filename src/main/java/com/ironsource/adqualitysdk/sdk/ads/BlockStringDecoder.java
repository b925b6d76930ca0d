/*
 * Rebuilds a fixed string literal by running a packed int array backwards through an 18-subkey,
 * 16-round Feistel cipher, and answers whether a comparison result is negative. getLiteral hands
 * the ciphertext and an output length to decodeBlocks. decodeBlocks keeps its cursor and both
 * 32-bit halves in CipherState's static fields, so all of that work runs inside synchronized
 * (CipherState.lock). flowState and flowStep are static counters shared by every instance and
 * stepped modulo 128; the decoded text does not depend on them.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.AndroidCharacter;

public final class BlockStringDecoder extends BaseStringDecoder {
    private static int flowState = 0;
    private static int flowStep = 1;
    private static int[] blockKey = {-1186978647, -476259052, -1458415603, 344177526, 881162179, 200875563, 227991177, -1967798659, -1252224066, -726523376, -901259607, -1852958550, -1465556894, -834299527, -748811432, -550697464, 852799433, -313560591};

    public BlockStringDecoder(ContextProvider left, ContextProvider right,
                              ConfigHolder config) {
        super(left, right, config);
    }

    @Override
    public final String getLiteral() {
        int next = flowState + 65;
        flowStep = next % 128;
        // AndroidCharacter.getMirror returns a char with no mirrored form unchanged, so '0' gives
        // 48 and the length is 1: only the first of the four decrypted chars is kept.
        String literal = decodeBlocks(new int[]{-1355599876, 976644479}, 49 - AndroidCharacter.getMirror('0')).intern();
        int step = flowState + 65;
        flowStep = step % 128;
        return literal;
    }

    // Each pair of ints is one 64-bit block run through 16 Feistel rounds
    private static String decodeBlocks(int[] array, int length) {
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Two ints in give four chars out, so array must have an even length, or
            // array[position + 1] runs past its end.
            char[] out = new char[array.length << 1];
            // Working on a clone keeps whatever expandKey does to keys out of blockKey, so every
            // call starts from the same 18 subkeys.
            int[] keys = blockKey.clone();
            CipherState.index = 0;
            while (CipherState.index < array.length) {
                int position = CipherState.index;
                char c0 = block[0] = (char) (array[position] >> 16);
                char c1 = block[1] = (char) array[position];
                char c2 = block[2] = (char) (array[position + 1] >> 16);
                char c3 = block[3] = (char) array[position + 1];
                // c1 is below 65536, so adding it to c0 << 16 cannot carry into the high half.
                CipherState.left = (c0 << 16) + c1;
                CipherState.right = (c2 << 16) + c3;
                CipherState.expandKey(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs left with the next subkey, folds mix of that new left into
                    // right, then swaps the halves.
                    CipherState.right = CipherState.mix(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // This extra swap undoes the one made in the last round, and keys[16] and keys[17]
                // are then XORed onto the halves in place of another round.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keys[16];
                CipherState.left ^= keys[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.expandKey(keys);
                int offset = CipherState.index;
                out[offset << 1] = block[0];
                out[(offset << 1) + 1] = block[1];
                out[(offset << 1) + 2] = block[2];
                out[(offset << 1) + 3] = block[3];
                // index moves two ints per block while the output offset << 1 moves four chars,
                // so block n writes chars 4n..4n+3.
                CipherState.index = offset + 2;
            }
            // length must not exceed out.length, which is twice array.length.
            return new String(out, 0, length);
        }
    }

    @Override
    final boolean matchesComparison(int compareResult) {
        int state = flowState;
        int next = state + 5;
        flowStep = next % 128;
        if (next % 2 != 0) {
            if (compareResult < 0) {
                return true;
            }
        } else {
            int trap = 39 / 0;
            if (compareResult < 0) {
                return true;
            }
        }
        state += 123;
        flowStep = state % 128;
        return false;
    }
}
