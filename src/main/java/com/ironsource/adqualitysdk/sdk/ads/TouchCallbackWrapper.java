package com.ironsource.adqualitysdk.sdk.ads;

import android.view.MotionEvent;
import android.view.View;

// Runs the wrapped callback on the background executor with a copy of the touch, and answers false at once.
final class TouchCallbackWrapper implements TouchListener.Callback {
    private final TouchListener.Callback callback;

    TouchCallbackWrapper(TouchListener.Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(final TouchListener listener, final View view, MotionEvent event) {
        final MotionEvent copy = MotionEvent.obtain(event);
        BackgroundExecutor.execute(new Task() {
            @Override
            public void run() {
                callback.onTouch(listener, view, copy);
            }
        });
        return false;
    }
}
