package com.ironsource.adqualitysdk.sdk.ads;

// Handed in by the script engine.
public interface ContextProvider {
}
