/*
 * Drains an AdResponse reader into one String.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class AdResponseParser {
    private AdResponseParser() {
    }

    static String parse(AdResponse response) {
        AdResponse.ResponseReader reader = response.getReader();
        StringBuilder builder = new StringBuilder();
        // Stops at the first -1; every other value is narrowed to a char, keeping only its low 16
        // bits.
        for (int next = reader.read(); next != -1; next = reader.read()) {
            builder.append((char) next);
        }
        return builder.toString();
    }
}
