/*
 * Forwards every layout change of a view to one bridge callback. onLayoutChange builds an argument
 * list of the listener, the view, the four new bounds and the four old bounds, followed by the
 * stored arguments. It then invokes the callback on the calling thread, or queues a
 * ViewLayoutChangeTask on BackgroundExecutor when invokeDirectly is false. Failures are logged
 * with the request and callback names instead of being thrown.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {
    private static int stateC = 1;
    private static long layoutSeed = 3931394589500852059L;
    private static int stateD;
    private JsBridgeHandlers handlers;
    private List args;
    private boolean invokeDirectly;
    final BridgeCallback callback;
    final BridgeSession session;
    final BridgeRequest request;

    ViewLayoutChangeListener(JsBridgeHandlers handlers, List args, boolean invokeDirectly, BridgeCallback callback, BridgeSession session, BridgeRequest request) {
        this.handlers = handlers;
        this.args = args;
        this.invokeDirectly = invokeDirectly;
        this.callback = callback;
        this.session = session;
        this.request = request;
    }

    // Decodes an obfuscated string with an index-dependent XOR key
    private static String decodeString(String str, int key) {
        char[] chars = str != null ? str.toCharArray() : null;
        // XorState holds static key and index fields, so the lock keeps concurrent calls from
        // overwriting each other's state.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] decoded = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                decoded[XorState.index] = (char) ((chars[XorState.index] ^ layoutSeed) ^ (XorState.key * XorState.index));
                XorState.index++;
            }
            return new String(decoded);
        }
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int next = stateC + 65;
        stateD = next % 128;
        try {
            // Example: a view moving from (0,0,100,50) to (10,0,110,50) with args [x] produces
            // [this, view, 10, 0, 110, 50, 0, 0, 100, 50, x], with the ints boxed as Integer.
            List wrappedArgs = JsBridgeHandlers.wrapArgs(args, new Object[]{this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
            if (!invokeDirectly) {
                BackgroundExecutor.execute(new ViewLayoutChangeTask(this, wrappedArgs));
                int step = stateD + 29;
                stateC = step % 128;
                return;
            }
            int after = stateC + 33;
            stateD = after % 128;
            if (after % 2 != 0) {
                callback.invoke(session, request, wrappedArgs);
                throw null;
            }
            callback.invoke(session, request, wrappedArgs);
        } catch (Throwable th) {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString("", TextUtils.getCapsMode("", 0, 0) + 61091).intern());
            sb.append(callback.getName());
            BridgeLogger.log(request.getName(), sb.toString(), th);
        }
    }
}
