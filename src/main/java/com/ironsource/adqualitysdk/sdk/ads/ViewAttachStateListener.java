/*
 * Relays a view's attach and detach events to two separate bridge callbacks supplied by
 * JsBridgeHandlers.createAttachStateListener. Both events go through notifyStateChange, which puts
 * the listener and the view ahead of the stored arguments. It then invokes the chosen callback on
 * the calling thread, or queues a ViewAttachStateTask on BackgroundExecutor when invokeDirectly is
 * false. Any Throwable raised while building or dispatching the call is logged under the request's
 * name together with the callback's name, and is not rethrown.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;

final class ViewAttachStateListener implements View.OnAttachStateChangeListener {
    private static int stateA = 1;
    private static int stateB;
    private static char[] decodeTable = {};
    private static long decodeSeed = -3701638407024794736L;
    private JsBridgeHandlers handlers;
    private BridgeCallback attachCallback;
    private BridgeCallback detachCallback;
    private List args;
    private boolean invokeDirectly;
    final BridgeSession session;
    final BridgeRequest request;

    ViewAttachStateListener(JsBridgeHandlers handlers, BridgeCallback attachCallback, BridgeCallback detachCallback, List args, boolean invokeDirectly, BridgeSession session, BridgeRequest request) {
        this.handlers = handlers;
        this.attachCallback = attachCallback;
        this.detachCallback = detachCallback;
        this.args = args;
        this.invokeDirectly = invokeDirectly;
        this.session = session;
        this.request = request;
    }

    // Decodes an obfuscated string from decodeTable
    private static String decodeChars(char key, int length, int offset) {
        // CharKeys.index is static and shared, so the lock keeps concurrent calls from advancing
        // each other's loop position.
        synchronized (CharKeys.lock) {
            char[] chars = new char[length];
            CharKeys.index = 0;
            while (CharKeys.index < length) {
                chars[CharKeys.index] = (char) ((decodeTable[offset + CharKeys.index] ^ (CharKeys.index * decodeSeed)) ^ key);
                CharKeys.index++;
            }
            return new String(chars);
        }
    }

    /**
     * The caller picks the callback: attachCallback from onViewAttachedToWindow, detachCallback
     * from onViewDetachedFromWindow. With args [a, b] the callback receives [this, view, a, b].
     * With a null args list it receives just [this, view].
     */
    private void notifyStateChange(BridgeCallback bridgeCallback, View view) {
        int next = stateB + 27;
        stateA = next % 128;
        try {
            List wrappedArgs = JsBridgeHandlers.wrapArgs(args, new Object[]{this, view});
            // On the queued path the same prebuilt argument list is handed to the task, so both
            // paths pass identical arguments.
            if (!invokeDirectly) {
                BackgroundExecutor.execute(new ViewAttachStateTask(this, bridgeCallback, wrappedArgs));
                return;
            }
            int step = stateA + 97;
            stateB = step % 128;
            bridgeCallback.invoke(session, request, wrappedArgs);
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeChars((char) KeyEvent.getDeadChar(0, 0), (android.os.Process.myTid() >> 22) + 44, Color.alpha(0)).intern());
            sb.append(bridgeCallback.getName());
            BridgeLogger.log(request.getName(), sb.toString(), th);
            return;
        }
        int after = stateB + 29;
        stateA = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int next = stateB + 19;
        stateA = next % 128;
        if (next % 2 == 0) {
            notifyStateChange(attachCallback, view);
            throw null;
        }
        notifyStateChange(attachCallback, view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int next = stateB + 81;
        stateA = next % 128;
        notifyStateChange(detachCallback, view);
        int step = stateB + 77;
        stateA = step % 128;
    }
}
