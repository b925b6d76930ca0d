package com.ironsource.adqualitysdk.sdk.ads;

// The script engine's session, handed in by it.
public interface BridgeSession {
}
