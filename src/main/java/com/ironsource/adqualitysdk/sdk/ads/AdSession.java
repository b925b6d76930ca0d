/*
 * Pairs a JSON payload with a session id, which is either given or a random UUID, and serializes
 * the two into a fresh JSONObject. The keys for that object come from decode, which processes
 * chars in pairs using the four static key chars. The getters return the stored fields directly.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSession {

    private static int sIndex = 1;
    private static int sOffset = 0;

    static {
        // The four key chars are used only by decode: sKeyB and sKeyA mix into the second char of
        // each pair, and sKeyD and sKeyC mix into the first.
        sKeyD = (char) 13882;
        sKeyA = (char) 3469;
        sKeyB = (char) 16682;
        sKeyC = (char) 15549;

    }
    private static char sKeyD;
    private static char sKeyA;
    private static char sKeyB;
    private static char sKeyC;

    // Decodes an obfuscated string with a 16-round block cipher over char pairs.
    private static String decode(String value, int length) {
        // Precondition: value must have an even length, because each step reads index + 1, and the
        // requested length must not exceed it.
        char[] input = value != null ? value.toCharArray() : null;
        synchronized (PairState.lock) {
            char[] output = new char[input.length];
            PairState.index = 0;
            char[] pair = new char[2];
            while (PairState.index < input.length) {
                pair[0] = input[PairState.index];
                pair[1] = input[PairState.index + 1];
                // sum starts at 58224 and falls by 0x9E37 (40503) each round, so after the first
                // round it is 17721; each round updates the second char from the first, then the
                // first from the new second.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    int delta = 0x9E37;
                    pair[1] = (char) (pair[1] - (((pair[0] << 4) + sKeyB) ^ (pair[0] + sum) ^ ((pair[0] >>> 5) + sKeyA)));
                    pair[0] = (char) (pair[0] - (((pair[1] << 4) + sKeyD) ^ (pair[1] + sum) ^ ((pair[1] >>> 5) + sKeyC)));
                    sum -= delta;
                }
                output[PairState.index] = pair[0];
                output[PairState.index + 1] = pair[1];
                PairState.index += 2;
            }
            // Only the first length chars are kept, so trailing pair padding is dropped.
            return new String(output, 0, length);
        }
    }

    private JSONObject data;
    private String sessionId;

    AdSession(JSONObject data) {
        // Each session built without an id gets a new random UUID string.
        this(data, UUID.randomUUID().toString());
    }

    AdSession(JSONObject data, String sessionId) {
        this.data = data;
        this.sessionId = sessionId;
    }

    public JSONObject getData() {
        sIndex = (sOffset + 17) % 128;
        if (sIndex % 2 == 0) {
            throw null;
        }
        // Returns the stored JSONObject itself, so changes made by a caller also show up in
        // toJson.
        return data;
    }

    public String getSessionId() {
        sOffset = (sIndex + 51) % 128;
        String id = sessionId;
        sIndex = (sOffset + 67) % 128;
        if (sIndex % 2 == 0) {
            int trap = 67 / 0;
        }
        return id;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // The payload object itself is stored, not a copy; with org.json a null value removes the
        // key rather than storing JSON null.
        json.put(
                decode("", 8 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(),
                data
        );
        json.put(decode("", 4 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), sessionId);
        sOffset = (sIndex + 87) % 128;
        return json;
    }
}
