/*
 * Forwards each received broadcast to a bridge callback, putting the receiver itself, the context
 * and the intent ahead of the stored argument list. When invokeDirectly is set, the callback runs
 * on the thread that called onReceive. Otherwise a CallbackBroadcastTask is handed to
 * BackgroundExecutor, and it later calls invokeCallback with this receiver's fields.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class CallbackBroadcastReceiver extends BroadcastReceiver {
    private JsBridgeHandlers handlers;
    private boolean invokeDirectly;
    final BridgeCallback callback;
    final BridgeSession session;
    final BridgeRequest request;
    final List args;

    CallbackBroadcastReceiver(JsBridgeHandlers handlers, boolean invokeDirectly, BridgeCallback callback, BridgeSession session, BridgeRequest request, List args) {
        this.handlers = handlers;
        this.invokeDirectly = invokeDirectly;
        this.callback = callback;
        this.session = session;
        this.request = request;
        this.args = args;
    }

    /**
     * Static entry point for CallbackBroadcastTask. It builds the same argument list as the direct
     * branch of onReceive: receiver, context and intent first, then the stored args.
     */
    static void invokeCallback(CallbackBroadcastReceiver receiver, BridgeCallback callback, BridgeSession session, BridgeRequest request, List args, Context context, Intent intent) {
        callback.invoke(session, request, JsBridgeHandlers.wrapArgs(args, new Object[]{receiver, context, intent}));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (invokeDirectly) {
            callback.invoke(session, request, JsBridgeHandlers.wrapArgs(args, new Object[]{this, context, intent}));
            return;
        }
        // With invokeDirectly false, onReceive queues the work and returns without calling the
        // callback itself.
        BackgroundExecutor.execute(new CallbackBroadcastTask(this, context, intent));
    }
}
