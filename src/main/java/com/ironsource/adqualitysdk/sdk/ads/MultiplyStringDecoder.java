package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class MultiplyStringDecoder extends BaseOperator {
    private static int index = 1;
    private static int offset = 0;
    private static int charOffset = 58;

    public MultiplyStringDecoder(ContextProvider left, ContextProvider right,
                                 ConfigHolder config) {
        super(left, right, config);
    }

    @Override
    public final String getLiteral() {
        int next = index + 65;
        offset = next % 128;
        return (next % 2 != 0
                ? decodeShifted("\u0000", 0 % (ViewConfiguration.getScrollDefaultDelay() >> 7),
                0 >>> ViewConfiguration.getKeyRepeatTimeout() + 82, true, 35 >>> TextUtils.indexOf("", "", 0))
                : decodeShifted("\u0000", 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), false, TextUtils.indexOf("", "", 0) + 100))
                .intern();
    }

    @Override
    public final Number multiply(Number first, Number second) {
        if (!(first instanceof Double)) {
            int next = index + 125;
            int current = next % 128;
            offset = current;
            if (next % 2 != 0) {
                throw null;
            }
            if (!(second instanceof Double)) {
                if (!(first instanceof Long)) {
                    current += 43;
                    index = current % 128;
                    int parity = current % 2;
                    boolean secondIsLong = second instanceof Long;
                    if (parity == 0) {
                        int trap = 97 / 0;
                        if (secondIsLong) {
                            return first.longValue() * second.longValue();
                        }
                    } else if (secondIsLong) {
                        return first.longValue() * second.longValue();
                    }
                    Integer product = first.intValue() * second.intValue();
                    int step = index + 63;
                    offset = step % 128;
                    return product;
                }
                return first.longValue() * second.longValue();
            }
        }
        return first.doubleValue() * second.doubleValue();
    }

    private static String decodeShifted(String str, int rotation, int length, boolean reverse, int added) {
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] output = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                int pos = DecodeState.index;
                DecodeState.current = input[pos];
                output[pos] = (char) (DecodeState.current + added);
                output[pos] -= charOffset;
                DecodeState.index = pos + 1;
            }
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, output, 0, length - DecodeState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    int pos = DecodeState.index;
                    reversed[pos] = output[length - pos - 1];
                    DecodeState.index = pos + 1;
                }
                output = reversed;
            }
            return new String(output);
        }
    }
}
