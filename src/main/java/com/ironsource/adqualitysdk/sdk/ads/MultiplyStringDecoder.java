package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class MultiplyStringDecoder extends BaseOperator {
    private static int index = 1;
    private static int offset = 0;
    private static int temp = 58;

    public MultiplyStringDecoder(ContextProvider contextProvider, ContextProvider contextProvider2,
                                 ConfigHolder configHolder) {
        super(contextProvider, contextProvider2, configHolder);
    }

    @Override
    public final String getLiteral() {
        int i = index + 65;
        offset = i % 128;
        return (i % 2 != 0
                ? decodeShifted("\u0000", 0 % (ViewConfiguration.getScrollDefaultDelay() >> 7),
                0 >>> ViewConfiguration.getKeyRepeatTimeout() + 82, true, 35 >>> TextUtils.indexOf("", "", 0))
                : decodeShifted("\u0000", 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), false, TextUtils.indexOf("", "", 0) + 100))
                .intern();
    }

    @Override
    public final Number multiply(Number number, Number number2) {
        if (!(number instanceof Double)) {
            int i3 = index + 125;
            int i4 = i3 % 128;
            offset = i4;
            if (i3 % 2 != 0) {
                throw null;
            }
            if (!(number2 instanceof Double)) {
                if (!(number instanceof Long)) {
                    i4 += 43;
                    index = i4 % 128;
                    int i5 = i4 % 2;
                    boolean z = number2 instanceof Long;
                    if (i5 == 0) {
                        int i6 = 97 / 0;
                        if (z) {
                            return number.longValue() * number2.longValue();
                        }
                    } else if (z) {
                        return number.longValue() * number2.longValue();
                    }
                    Integer product = number.intValue() * number2.intValue();
                    int i7 = index + 63;
                    offset = i7 % 128;
                    return product;
                }
                return number.longValue() * number2.longValue();
            }
        }
        return number.doubleValue() * number2.doubleValue();
    }

    // i: left rotation, i1: length, z: reverse, i2: value added to each char
    private static String decodeShifted(String str, int i, int i1, boolean z, int i2) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] cArr = new char[i1];
            DecodeState.index = 0;
            while (DecodeState.index < i1) {
                int pos = DecodeState.index;
                DecodeState.current = charArray[pos];
                cArr[DecodeState.index] = (char) (DecodeState.current + i2);
                int pos1 = DecodeState.index;
                cArr[pos1] -= temp;
                DecodeState.index = pos1 + 1;
            }
            if (i > 0) {
                DecodeState.shift = i;
                char[] cArr2 = new char[i1];
                System.arraycopy(cArr, 0, cArr2, 0, i1);
                int i3 = DecodeState.shift;
                System.arraycopy(cArr2, 0, cArr, i1 - i3, i3);
                int i4 = DecodeState.shift;
                System.arraycopy(cArr2, i4, cArr, 0, i1 - i4);
            }
            if (z) {
                char[] cArr3 = new char[i1];
                DecodeState.index = 0;
                while (DecodeState.index < i1) {
                    int pos = DecodeState.index;
                    cArr3[pos] = cArr[i1 - pos - 1];
                    DecodeState.index = pos + 1;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }
}
