/*
 * Stores two context providers and a config holder for subclasses, which must supply a literal and
 * multiply two Numbers.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class BaseOperator {
    final ContextProvider left;
    final ContextProvider right;
    final ConfigHolder config;

    BaseOperator(ContextProvider left, ContextProvider right, ConfigHolder config) {
        this.left = left;
        this.right = right;
        this.config = config;
    }

    public abstract String getLiteral();

    public abstract Number multiply(Number first, Number second);
}
