package com.ironsource.adqualitysdk.sdk.ads;

// The script engine's call of a bridge function, handed in by it.
public interface BridgeRequest {
    String getName();

    ReceiverRegistry getHandlers();
}
