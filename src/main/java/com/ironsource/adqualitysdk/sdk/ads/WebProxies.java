package com.ironsource.adqualitysdk.sdk.ads;

public final class WebProxies {
    // Marks the forwarding clients, so that a WebView's client is not wrapped twice.
    public interface ClientProxy {
    }

    private WebProxies() {
    }
}
