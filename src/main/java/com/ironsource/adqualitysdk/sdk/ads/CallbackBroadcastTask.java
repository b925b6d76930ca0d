/*
 * Carries one broadcast's context and intent from CallbackBroadcastReceiver.onReceive to
 * BackgroundExecutor. When run, it invokes the receiver's callback with the receiver's session,
 * request and arguments.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.content.Intent;

final class CallbackBroadcastTask extends Task {
    private CallbackBroadcastReceiver receiver;
    private Context context;
    private Intent intent;

    CallbackBroadcastTask(CallbackBroadcastReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        CallbackBroadcastReceiver.invokeCallback(receiver, receiver.callback, receiver.session, receiver.request, receiver.args, context, intent);
    }
}
