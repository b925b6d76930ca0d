/*
 * When run, invokes the BridgeCallback with the listener's session and request and the stored
 * argument list; the session and request are read at run time, not at construction.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

final class ViewAttachStateTask extends Task {
    private final ViewAttachStateListener listener;
    private final BridgeCallback callback;
    private final List args;

    ViewAttachStateTask(ViewAttachStateListener listener, BridgeCallback callback, List args) {
        this.listener = listener;
        this.callback = callback;
        this.args = args;
    }

    @Override
    public final void run() {
        callback.invoke(listener.session, listener.request, args);
    }
}
