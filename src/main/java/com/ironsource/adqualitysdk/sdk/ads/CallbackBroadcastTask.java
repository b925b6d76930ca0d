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
        CallbackBroadcastReceiver broadcastReceiver = receiver;
        CallbackBroadcastReceiver.invokeCallback(broadcastReceiver, broadcastReceiver.callback, broadcastReceiver.session, broadcastReceiver.request, broadcastReceiver.args, context, intent);
    }
}
