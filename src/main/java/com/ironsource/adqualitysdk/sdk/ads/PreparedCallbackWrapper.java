/*
 * Adapts a PreparedListener.Callback so that the prepared event reaches the wrapped callback
 * through BackgroundExecutor instead of being handled on the thread MediaPlayer calls back on.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

// Runs the wrapped callback on the background executor.
final class PreparedCallbackWrapper implements PreparedListener.Callback {
    private final PreparedListener.Callback callback;

    PreparedCallbackWrapper(PreparedListener.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onPrepared(final PreparedListener listener, final MediaPlayer player) {
        // Listener and player are captured as final, so the queued task hands the callback the
        // same pair that arrived here.
        BackgroundExecutor.execute(new Task() {
            @Override
            public void run() {
                callback.onPrepared(listener, player);
            }
        });
    }
}
