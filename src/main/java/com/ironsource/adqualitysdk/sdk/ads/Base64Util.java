/*
 * Decodes Base64 with Android's default flags and reads the bytes as UTF-8.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

final class Base64Util {
    private Base64Util() {
    }

    static String decode(String value) {
        return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
