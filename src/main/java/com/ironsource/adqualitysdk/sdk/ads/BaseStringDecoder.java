/*
 * Stores two context providers and a config holder for subclasses, which supply a literal and
 * decide whether a compare result matches.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class BaseStringDecoder {
    final ContextProvider left;
    final ContextProvider right;
    final ConfigHolder config;

    BaseStringDecoder(ContextProvider left, ContextProvider right, ConfigHolder config) {
        this.left = left;
        this.right = right;
        this.config = config;
    }

    public abstract String getLiteral();

    abstract boolean matchesComparison(int compareResult);
}
