/*
 * When run, calls the listener's own callback with its session, its request and the stored
 * argument list, all read from the listener at that moment.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

final class ViewLayoutChangeTask extends Task {
    private final ViewLayoutChangeListener listener;
    private final List args;

    ViewLayoutChangeTask(ViewLayoutChangeListener listener, List args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public final void run() {
        listener.callback.invoke(listener.session, listener.request, args);
    }
}
