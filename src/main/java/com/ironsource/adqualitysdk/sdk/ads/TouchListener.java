/*
 * Wraps a Callback as a View.OnTouchListener, passing itself along, and returns the callback's
 * answer, so true consumes the touch and false leaves it to the view.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener {
    interface Callback {
        boolean onTouch(TouchListener listener, View view, MotionEvent event);
    }

    private final Callback callback;

    TouchListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return callback.onTouch(this, view, event);
    }
}
