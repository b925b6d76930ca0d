package com.ironsource.adqualitysdk.sdk.ads;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

public final class VolumeStringDecoder extends BaseStringDecoder {
    private static int charOffset = 1;
    private static int flowState = 1;
    private static int flowStep = 0;

    public VolumeStringDecoder(ContextProvider left, ContextProvider right,
                               ConfigHolder config) {
        super(left, right, config);
    }

    @Override
    public final String getLiteral() {
        int next = flowState + 95;
        flowStep = next % 128;
        int shift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2;
        int length = 2 - (ViewConfiguration.getScrollBarSize() >> 8);
        float minVolume = AudioTrack.getMinVolume();
        String literal = decodeShifted("\u0001\u0000", shift, length, true, (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 61).intern();
        int step = flowStep + 89;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return literal;
    }

    @Override
    final boolean matchesComparison(int compareResult) {
        if (compareResult <= 0) {
            int next = flowStep + 123;
            flowState = next % 128;
            return true;
        }
        int next = flowState + 15;
        flowStep = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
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
