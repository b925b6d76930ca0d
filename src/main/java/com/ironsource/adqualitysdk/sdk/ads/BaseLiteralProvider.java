/*
 * Adds abstract object-identity and string-equality checks to BaseStringDecoder, passing all three
 * constructor values up.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class BaseLiteralProvider extends BaseStringDecoder {
    BaseLiteralProvider(ContextProvider left, ContextProvider right, ConfigHolder config) {
        super(left, right, config);
    }

    abstract boolean isSameObject(Object first, Object second);

    abstract boolean stringEquals(String first, String second);
}
