package com.ironsource.adqualitysdk.sdk.ads;

public abstract class AdResponse {
    interface ResponseReader {
        // The next char, or -1 at the end.
        int read();
    }

    abstract ResponseReader getReader();
}
