package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

final class MessageFunction$4 extends Task {
    private final List<Object> params;
    private final BridgeCallback callback;
    private final BridgeSession session;
    private final BridgeRequest request;

    MessageFunction$4(List<Object> params, BridgeCallback callback, BridgeSession session, BridgeRequest request) {
        this.params = params;
        this.callback = callback;
        this.session = session;
        this.request = request;
    }

    @Override
    public final void run() {
        callback.invoke(session, request, params);
    }
}
