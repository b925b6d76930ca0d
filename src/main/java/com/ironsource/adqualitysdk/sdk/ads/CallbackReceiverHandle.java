/*
 * Relays received events to a stored script callback with its captured session and request.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

final class CallbackReceiverHandle extends ReceiverHandle {
    private final List extraArgs;
    private final BridgeCallback callback;
    private final BridgeSession session;
    private final BridgeRequest request;

    CallbackReceiverHandle(List extraArgs, BridgeCallback callback, BridgeSession session, BridgeRequest request) {
        this.extraArgs = extraArgs;
        this.callback = callback;
        this.session = session;
        this.request = request;
    }

    @Override
    final void receive(String event, List args) {
        // Hands over this handle, the event and its args, merged with the extra args by wrapArgs;
        // the callback's result is dropped.
        callback.invoke(session, request, JsBridgeHandlers.wrapArgs(extraArgs, new Object[]{this, event, args}));
    }
}
