package com.ironsource.adqualitysdk.sdk.ads;

import java.io.UnsupportedEncodingException;

public final class ShiftStringDecoder extends BaseStringDecoder {
    private static int flowStep;
    private static int flowState = 1;
    private static char[] charTable = {'\u001f'};

    public ShiftStringDecoder(ContextProvider contextProvider, ContextProvider contextProvider2,
                              ConfigHolder configHolder) {
        super(contextProvider, contextProvider2, configHolder);
    }

    @Override
    public final String getLiteral() {
        int i = flowState + 75;
        flowStep = i % 128;
        String literal = decodeString("\u0000", true, new int[]{0, 1, 0, 0}).intern();
        return literal;
    }

    @Override
    final boolean matchesComparison(int i) {
        int i2 = flowState + 119;
        int i3 = i2 % 128;
        flowStep = i3;
        if (i2 % 2 != 0) {
            throw null;
        }
        if (i <= 0) {
            return false;
        }
        i3 += 99;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return true;
    }

    // array holds: table offset, length, value to subtract, rotation
    private static String decodeString(String str, boolean z, int[] array) {
        byte[] bytes;
        try {
            bytes = str != null ? str.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        synchronized (DecodeState2.lock) {
            int i = array[0];
            int i2 = array[1];
            int i3 = array[2];
            int i4 = array[3];
            char[] table = charTable;
            char[] chars = new char[i2];
            System.arraycopy(table, i, chars, 0, i2);
            if (bytes != null) {
                char[] decoded = new char[i2];
                DecodeState2.index = 0;
                char previous = 0;
                while (DecodeState2.index < i2) {
                    int i5 = DecodeState2.index;
                    if (bytes[i5] == 1) {
                        decoded[i5] = (char) ((chars[i5] << 1) + 1 - previous);
                    } else {
                        decoded[i5] = (char) ((chars[i5] << 1) - previous);
                    }
                    previous = decoded[i5];
                    DecodeState2.index = i5 + 1;
                }
                chars = decoded;
            }
            if (i4 > 0) {
                char[] copy = new char[i2];
                System.arraycopy(chars, 0, copy, 0, i2);
                System.arraycopy(copy, 0, chars, i2 - i4, i4);
                System.arraycopy(copy, i4, chars, 0, i2 - i4);
            }
            if (z) {
                char[] reversed = new char[i2];
                DecodeState2.index = 0;
                while (DecodeState2.index < i2) {
                    int i6 = DecodeState2.index;
                    reversed[i6] = chars[(i2 - i6) - 1];
                    DecodeState2.index = i6 + 1;
                }
                chars = reversed;
            }
            if (i3 > 0) {
                DecodeState2.index = 0;
                while (DecodeState2.index < i2) {
                    int i7 = DecodeState2.index;
                    chars[i7] -= array[2];
                    DecodeState2.index = i7 + 1;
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
