/*
 * Moves error handling off the thread that delivers MediaPlayer errors.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

// Runs the wrapped callback on the background executor and answers false at once.
final class ErrorCallbackWrapper implements ErrorListener.Callback {
    private final ErrorListener.Callback callback;

    ErrorCallbackWrapper(ErrorListener.Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onError(final ErrorListener listener, final MediaPlayer player, final int what, final int extra) {
        BackgroundExecutor.execute(new Task() {
            @Override
            public void run() {
                callback.onError(listener, player, what, extra);
            }
        });
        // False marks the error unhandled, so MediaPlayer then calls its completion listener; the
        // wrapped callback's own answer is discarded.
        return false;
    }
}
