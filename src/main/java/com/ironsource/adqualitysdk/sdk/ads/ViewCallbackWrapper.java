/*
 * Moves click handling from a ViewListener to the wrapped callback by queuing it on
 * BackgroundExecutor, with the same listener and view captured.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

// Runs the wrapped callback on the background executor.
final class ViewCallbackWrapper implements ViewListener.Callback {
    private final ViewListener.Callback callback;

    ViewCallbackWrapper(ViewListener.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onView(final ViewListener listener, final View view) {
        BackgroundExecutor.execute(new Task() {
            @Override
            public void run() {
                callback.onView(listener, view);
            }
        });
    }
}
