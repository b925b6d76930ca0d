package com.ironsource.adqualitysdk.sdk.ads;

import java.io.UnsupportedEncodingException;

public final class ShiftStringDecoder extends BaseStringDecoder {
    private static int flowStep;
    private static int flowState = 1;
    private static char[] charTable = {'\u001f'};

    public ShiftStringDecoder(ContextProvider left, ContextProvider right,
                              ConfigHolder config) {
        super(left, right, config);
    }

    @Override
    public final String getLiteral() {
        int next = flowState + 75;
        flowStep = next % 128;
        String literal = decodeString("\u0000", true, new int[]{0, 1, 0, 0}).intern();
        return literal;
    }

    @Override
    final boolean matchesComparison(int compareResult) {
        int next = flowState + 119;
        int current = next % 128;
        flowStep = current;
        if (next % 2 != 0) {
            throw null;
        }
        if (compareResult <= 0) {
            return false;
        }
        current += 99;
        flowState = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return true;
    }

    // array holds: table offset, length, value to subtract, rotation
    private static String decodeString(String str, boolean reverse, int[] array) {
        byte[] bytes;
        try {
            bytes = str != null ? str.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        synchronized (DecodeState2.lock) {
            int offset = array[0];
            int length = array[1];
            int shift = array[2];
            int rotate = array[3];
            char[] table = charTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                DecodeState2.index = 0;
                char previous = 0;
                while (DecodeState2.index < length) {
                    int idx = DecodeState2.index;
                    if (bytes[idx] == 1) {
                        decoded[idx] = (char) ((chars[idx] << 1) + 1 - previous);
                    } else {
                        decoded[idx] = (char) ((chars[idx] << 1) - previous);
                    }
                    previous = decoded[idx];
                    DecodeState2.index = idx + 1;
                }
                chars = decoded;
            }
            if (rotate > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotate, rotate);
                System.arraycopy(copy, rotate, chars, 0, length - rotate);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState2.index = 0;
                while (DecodeState2.index < length) {
                    int idx = DecodeState2.index;
                    reversed[idx] = chars[(length - idx) - 1];
                    DecodeState2.index = idx + 1;
                }
                chars = reversed;
            }
            if (shift > 0) {
                DecodeState2.index = 0;
                while (DecodeState2.index < length) {
                    int idx = DecodeState2.index;
                    chars[idx] -= shift;
                    DecodeState2.index = idx + 1;
                }
            }
            return new String(chars);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
