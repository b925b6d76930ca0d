package com.ironsource.adqualitysdk.sdk.ads;

// Implemented by the caller that waits for an ad response.
public interface AdCallback {
    void report(AdResponse response, String message);
}
