/*
 * Reads an ad unit's settings from a JSON object: two boolean flags and a name string. Each value
 * is looked up under a key that the private decode routine rebuilds from static tables while the
 * constructor runs. The name also passes through Base64Util.decode before it is stored. The
 * getters return the stored fields and advance two static counters, phase and cycle, which all
 * instances share. decode holds the StringCipherState lock because it keeps its working values in
 * that class's static fields.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class AdUnitConfig {

    private boolean visible;

    private boolean enabled;

    private String name;

    /**
     * phase and cycle are shared by all instances. Each getter reads one of them, adds a constant
     * and stores the result modulo 128, so both stay in 0..127.
     */
    private static int phase;

    private static int cycle = 1;
    /**
     * Added to each caller-supplied index before decode reads byteTable or shortTable.
     */
    private static int indexOffset = 1529466768;

    /**
     * decode reads byteTable when it is non-null and falls back to shortTable only when byteTable
     * is null.
     */
    private static byte[] byteTable = {};

    /**
     * Added to the firstChar argument to form the first character of each decoded string.
     */
    private static int charOffset = -2123168658;

    private static short[] shortTable;

    /**
     * Added to lengthDelta to get the string length; a sum of -1 makes decode read the length from
     * the table instead.
     */
    private static int lengthOffset = 67;

    public AdUnitConfig(JSONObject json) {
        // optBoolean returns false for a missing key, so an absent flag leaves enabled or visible
        // false. The key strings are rebuilt and interned on every construction.
        this.enabled = json.optBoolean(decode(-1529466769 - TextUtils.indexOf("", '0'),
                (byte) (TextUtils.lastIndexOf("", '0', 0) + 1), (short) View.MeasureSpec.getSize(0),
                Color.rgb(0, 0, 0) + 2139945983, -57 - (ViewConfiguration.getTapTimeout() >> 16)).intern());
        this.visible = json.optBoolean(decode(TextUtils.getOffsetBefore("", 0) - 1529466759,
                (byte) (-1 - MotionEvent.axisFromString("")), (short) (-1 - android.os.Process.getGidForName("")),
                TextUtils.lastIndexOf("", '0') + 2123168756, ImageFormat.getBitsPerPixel(0) - 57).intern());
        int index = -1529466751 - Gravity.getAbsoluteGravity(0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte key = (byte) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        short shift = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // optString returns an empty string for a missing key, and that value still goes through
        // Base64Util.decode.
        this.name = Base64Util.decode(json.optString(decode(index, key, shift,
                2123168768 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                -62 - ExpandableListView.getPackedPositionChild(0L)).intern()));
    }

    // Decodes an obfuscated string, each char derived from the previous one.
    private static String decode(int index, byte key, short shift, int firstChar, int lengthDelta) {
        String str;
        synchronized (StringCipherState.lock) {
            StringBuilder sb = new StringBuilder();
            // With lengthOffset 67 and a lengthDelta of -57, length is 10. A lengthDelta of -68
            // gives -1, which sets lookup to 1.
            int base = lengthOffset;
            int length = lengthDelta + base;
            int lookup;
            if (length == -1) {
                lookup = 1;
            } else {
                lookup = 0;
            }
            if (lookup != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The stored length is read at indexOffset + index, and lengthOffset is added
                    // to it. The byte or short cast wraps the sum into that type's range.
                    length = (byte) (bytes[indexOffset + index] + base);
                } else {
                    length = (short) (shortTable[indexOffset + index] + base);
                }
            }
            // A zero or negative length leaves the builder empty, so the result is an empty
            // string.
            if (length > 0) {
                // The remaining characters are read backwards from here, over the entries from
                // indexOffset + index + lookup up to that index plus length - 2. lookup skips the
                // entry that held the length.
                StringCipherState.position = index + length - 2 + indexOffset + (lookup != 0 ? 1 : 0);
                StringCipherState.key = key;
                // Only the first character comes from firstChar + charOffset. The state fields are
                // set here because the loop below reads them.
                sb.append(StringCipherState.current = (char) (firstChar + charOffset));
                StringCipherState.previous = StringCipherState.current;
                StringCipherState.count = 1;
                while (StringCipherState.count < length) {
                    byte[] bytes = byteTable;
                    char previous;
                    short delta;
                    byte mask;
                    if (bytes != null) {
                        byte value = bytes[StringCipherState.position--];
                        previous = StringCipherState.previous;
                        delta = (byte) (value + shift);
                        mask = StringCipherState.key;
                    } else {
                        short value = shortTable[StringCipherState.position--];
                        previous = StringCipherState.previous;
                        delta = (short) (value + shift);
                        mask = StringCipherState.key;
                    }
                    // Each character is the previous one plus ((table value + shift) XOR key), cut
                    // to 16 bits by the char cast. For example, previous 'A' (65), value 3, shift
                    // 0 and key 0 give 68, which is 'D'.
                    StringCipherState.current = (char) (previous + (delta ^ mask));
                    sb.append(StringCipherState.current);
                    StringCipherState.previous = StringCipherState.current;
                    StringCipherState.count++;
                }
            }
            str = sb.toString();
        }
        return str;
    }

    public final String getName() {
        // Reads phase and writes cycle. With phase 0, next is 121 and cycle becomes 121.
        int next = phase + 121;
        cycle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.name;
    }

    public final boolean isEnabled() {
        int next = cycle + 57;
        phase = next % 128;
        boolean value;
        if (next % 2 == 0) {
            value = this.enabled;
        } else {
            value = this.enabled;
            int trap = 66 / 0;
        }
        return value;
    }

    public final boolean isVisible() {
        // cycle is read once and phase is written twice, so only (cycle + 85) % 128 remains in
        // phase.
        int current = cycle;
        int next = current + 29;
        phase = next % 128;
        boolean value = this.visible;
        int step = current + 85;
        phase = step % 128;
        if (step % 2 != 0) {
            int trap = 35 / 0;
        }
        return value;
    }
}
