/*
 * Holds one device's identity data (device id, advertising id, user id, id type, tracking and
 * opt-out flags, an extras map and an initialized flag) behind getters and setters. Every accessor
 * also advances two static counters shared by all instances: it adds a constant and reduces the
 * sum mod 128. Many accessors then test a counter's parity and raise NullPointerException or
 * ArithmeticException on a match, so whether a call returns depends on earlier accessor calls on
 * any instance. The constructor fills the device id through decodeString.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.PointF;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class DeviceIdInfo {

    private String deviceId;
    private boolean trackingEnabled;
    private String userId;
    private boolean optOut;
    /**
     * setExtras stores the caller's map reference and getExtras hands that same reference back.
     */
    private Map<String, String> extras;
    private ISAdQualityDeviceIdType deviceIdType;
    private boolean initialized;
    /**
     * Starts as an empty string. The constructor leaves it alone, unlike the other fields.
     */
    private String advertisingId = "";

    public DeviceIdInfo() {
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign expression yields 0 and decodeString receives
        // maxLength 7. intern() returns the pooled instance.
        this.deviceId = decodeString("", 7 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
        this.trackingEnabled = true;
        this.userId = "";
        this.optOut = false;
        this.extras = new HashMap<>();
        this.initialized = false;
    }

    public final String getAdvertisingId() {
        int counter = scratchIndex;
        scratchCounter = (counter + 47) % 128;
        // From the initial scratchIndex of 0, scratchCounter becomes 47, which is odd, so the
        // field is read and returned. An even result ends the call before the read.
        if (scratchCounter % 2 == 0) {
            throw null;
        }
        String advertisingId = this.advertisingId;
        scratchCounter = (counter + 59) % 128;
        return advertisingId;
    }

    public final String getUserId() {
        int counter = scratchIndex;
        scratchCounter = (counter + 11) % 128;
        String userId = this.userId;
        scratchCounter = (counter + 19) % 128;
        if (scratchCounter % 2 == 0) {
            throw null;
        }
        return userId;
    }

    public final void setUserId(String userId) {
        int counter = scratchCounter;
        scratchIndex = (counter + 97) % 128;
        this.userId = userId;
        scratchIndex = (counter + 111) % 128;
    }

    public final void setExtras(Map<String, String> extras) {
        scratchCounter = (scratchIndex + 39) % 128;
        boolean status = scratchCounter % 2 == 0;
        this.extras = extras;
        if (status) {
            throw null;
        }
    }

    public final synchronized String getDeviceId() {
        scratchIndex = (scratchCounter + 53) % 128;
        String deviceId = this.deviceId;
        scratchCounter = (scratchIndex + 77) % 128;
        return deviceId;
    }

    // Integrity counters updated on every accessor call.
    private static int scratchCounter = 1, scratchIndex;
    /**
     * decodeString uses keySecondary and keyPrimary to update the second character of each pair,
     * and keyTertiary and keyQuaternary to update the first.
     */
    private static char keyPrimary = 16864,
            keySecondary = 12007,
            keyTertiary = 8407,
            keyQuaternary = 11083;

    // Decodes an obfuscated string constant, two characters per round.
    private static String decodeString(String input, int maxLength) {
        char[] chars = input != null ? input.toCharArray() : null;
        // PairState.position is a static cursor, so holding this lock keeps concurrent decodes
        // from moving each other's position.
        synchronized (PairState.lock) {
            char[] decoded = new char[chars.length];
            PairState.position = 0;
            char[] pair = new char[2];
            while (PairState.position < chars.length) {
                pair[0] = chars[PairState.position];
                // Reads the character after the cursor, so the input length must be even, or this
                // index runs past the array.
                pair[1] = chars[PairState.position + 1];
                int r = 0xe370;
                final int d = 0x9e37;
                for (int i = 0; i < 16; i++) {
                    // Each round updates the second character from the first, then the first from
                    // the updated second. The subtraction wraps into the 16-bit char range.
                    pair[1] -= ((((pair[0] << 4) + keySecondary) ^
                            (pair[0] + r)) ^
                            (((pair[0] >>> 5) + keyPrimary)));
                    pair[0] -= ((((pair[1] << 4) + keyTertiary) ^
                            (pair[1] + r)) ^
                            (((pair[1] >>> 5) + keyQuaternary)));
                    // r is an int, so it keeps falling by 0x9e37 each of the 16 rounds without
                    // wrapping to 16 bits.
                    r -= d;
                }
                decoded[PairState.position] = pair[0];
                decoded[PairState.position + 1] = pair[1];
                PairState.position += 2;
            }
            // Keeps only the first maxLength decoded characters. A maxLength above the decoded
            // length throws StringIndexOutOfBoundsException.
            return new String(decoded, 0, maxLength);
        }
    }

    public final void setAdvertisingId(String advertisingId) {
        int counter = scratchIndex;
        scratchCounter = (counter + 67) % 128;
        this.advertisingId = advertisingId;
        scratchCounter = (counter + 49) % 128;
    }

    /**
     * The instance lock pairs this with getDeviceId, but the static counters are not covered by
     * it.
     */
    public final synchronized void setDeviceId(String deviceId) {
        scratchCounter = (scratchIndex + 53) % 128;
        if (scratchCounter % 2 == 0) {
            // The id is stored before the division raises ArithmeticException, so the new value
            // persists even though the call fails.
            this.deviceId = deviceId;
            int trap = 56 / 0;
        } else {
            this.deviceId = deviceId;
        }
        scratchIndex = (scratchCounter + 43) % 128;
    }

    public final boolean isTrackingEnabled() {
        scratchCounter = (scratchIndex + 97) % 128;
        if (scratchCounter % 2 == 0) {
            throw null;
        }
        boolean trackingEnabled = this.trackingEnabled;
        scratchIndex = (scratchCounter + 9) % 128;
        return trackingEnabled;
    }

    public final void setTrackingEnabled(boolean trackingEnabled) {
        scratchIndex = (scratchCounter + 27) % 128;
        boolean status = scratchIndex % 2 != 0;
        // Assigned before the parity trap fires, so a failed call still changes the flag.
        this.trackingEnabled = trackingEnabled;
        if (status) {
            int trap = 94 / 0;
        }
    }

    public final void setOptOut(boolean optOut) {
        int counter = scratchIndex;
        scratchCounter = (counter + 89) % 128;
        // Two parity checks in a row. From scratchIndex 0, the sums 89 and 17 are both odd, so
        // neither fires.
        boolean status = scratchCounter % 2 == 0;
        this.optOut = optOut;
        if (status) {
            int trap = 53 / 0;
        }
        scratchCounter = (counter + 17) % 128;
        if (scratchCounter % 2 == 0) {
            throw null;
        }
    }

    public final boolean isOptOut() {
        scratchIndex = (scratchCounter + 25) % 128;
        if (scratchIndex % 2 != 0) {
            throw null;
        }
        return optOut;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        scratchIndex = (scratchCounter + 19) % 128;
        boolean status = scratchIndex % 2 != 0;
        // Stored before the parity test, so a thrown call still records the type.
        this.deviceIdType = deviceIdType;
        if (status) {
            throw null;
        }
    }

    public final boolean isInitialized() {
        scratchIndex = (scratchCounter + 85) % 128;
        if (scratchIndex % 2 != 0) {
            throw null;
        }
        boolean initialized = this.initialized;
        scratchCounter = (scratchIndex + 29) % 128;
        return initialized;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        scratchIndex = (scratchCounter + 63) % 128;
        if (scratchIndex % 2 != 0) {
            throw null;
        }
        ISAdQualityDeviceIdType deviceIdType = this.deviceIdType;
        scratchCounter = (scratchIndex + 99) % 128;
        // Unlike the first check, this one returns only on an odd counter. An even counter reaches
        // the division.
        if (scratchCounter % 2 != 0) {
            return deviceIdType;
        }

        int trap = 46 / 0;
        return deviceIdType;
    }

    public final Map<String, String> getExtras() {
        scratchCounter = (scratchIndex + 77) % 128;
        Map<String, String> extras = this.extras;
        // The map is read and scratchIndex advanced before the test, so the counters change even
        // when the call throws.
        scratchIndex = (scratchCounter + 33) % 128;
        if (scratchIndex % 2 != 0) {
            throw null;
        }
        return extras;
    }

    /**
     * This method has no parity test, so it always succeeds. No method resets initialized to
     * false.
     */
    public final void markInitialized() {
        int counter = scratchCounter;
        scratchIndex = (counter + 55) % 128;
        this.initialized = true;
        scratchIndex = (counter + 57) % 128;
    }
}
