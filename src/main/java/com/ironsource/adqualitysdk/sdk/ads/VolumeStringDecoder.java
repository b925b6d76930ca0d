package com.ironsource.adqualitysdk.sdk.ads;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

public final class VolumeStringDecoder extends BaseStringDecoder {
    private static int charOffset = 1;
    private static int flowState = 1;
    private static int flowStep = 0;

    public VolumeStringDecoder(ContextProvider contextProvider, ContextProvider contextProvider2,
                               ConfigHolder configHolder) {
        super(contextProvider, contextProvider2, configHolder);
    }

    @Override
    public final String getLiteral() {
        int i = flowState + 95;
        flowStep = i % 128;
        int shift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2;
        int length = 2 - (ViewConfiguration.getScrollBarSize() >> 8);
        float minVolume = AudioTrack.getMinVolume();
        String literal = decodeShifted("\u0001\u0000", shift, length, true, (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 61).intern();
        int i2 = flowStep + 89;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return literal;
    }

    @Override
    final boolean matchesComparison(int i) {
        if (i <= 0) {
            int i1 = flowStep + 123;
            flowState = i1 % 128;
            return true;
        }
        int i1 = flowState + 15;
        flowStep = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return false;
    }

    // i: left rotation, i2: length, z: reverse, i3: value added to each char
    private static String decodeShifted(String str, int i, int i2, boolean z, int i3) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] cArr = new char[i2];
            DecodeState.index = 0;
            while (DecodeState.index < i2) {
                int pos = DecodeState.index;
                DecodeState.current = charArray[pos];
                cArr[DecodeState.index] = (char) (DecodeState.current + i3);
                int pos1 = DecodeState.index;
                cArr[pos1] -= charOffset;
                DecodeState.index = pos1 + 1;
            }
            if (i > 0) {
                DecodeState.shift = i;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, 0, cArr2, 0, i2);
                int i4 = DecodeState.shift;
                System.arraycopy(cArr2, 0, cArr, i2 - i4, i4);
                int i5 = DecodeState.shift;
                System.arraycopy(cArr2, i5, cArr, 0, i2 - i5);
            }
            if (z) {
                char[] cArr3 = new char[i2];
                DecodeState.index = 0;
                while (DecodeState.index < i2) {
                    int pos = DecodeState.index;
                    cArr3[pos] = cArr[i2 - pos - 1];
                    DecodeState.index = pos + 1;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }
}
