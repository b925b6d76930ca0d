/*
 * An AdResponse over a fixed string whose every getReader call starts a new reader at the first
 * char.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

final class TextResponse extends AdResponse {
    private final JSONObject body;
    private final String text;

    TextResponse(JSONObject body, String text) {
        this.body = body;
        this.text = text;
    }

    @Override
    ResponseReader getReader() {
        return new ResponseReader() {
            private int position;

            @Override
            public int read() {
                // A char is returned as its unsigned value, 0 to 65535, so the end marker -1 never
                // clashes with real text.
                return position < text.length() ? text.charAt(position++) : -1;
            }
        };
    }
}
