/*
 * Moves handling of MediaPlayer info events from the delivering thread to the four-thread pool,
 * returning before the callback runs.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

// Runs the wrapped callback on the background executor.
final class InfoCallbackWrapper implements InfoListener.Callback {
    private final InfoListener.Callback callback;

    InfoCallbackWrapper(InfoListener.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onInfo(final InfoListener listener, final MediaPlayer player) {
        // Runs may overlap or reorder with other pool tasks for the same player.
        BackgroundExecutor.execute(new Task() {
            @Override
            public void run() {
                callback.onInfo(listener, player);
            }
        });
    }
}
