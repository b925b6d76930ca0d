package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

// A script function, handed in by the script engine.
public interface BridgeCallback {
    interface Result {
        boolean asBoolean();
    }

    Result invoke(BridgeSession session, BridgeRequest request, List arguments);

    String getName();
}
