/*
 * Lets the thread delivering a completion return at once while the wrapped callback runs later on
 * the four-thread pool.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

// Runs the wrapped callback on the background executor.
final class CompletionCallbackWrapper implements CompletionListener.Callback {
    private final CompletionListener.Callback callback;

    CompletionCallbackWrapper(CompletionListener.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompletion(final CompletionListener listener, final MediaPlayer player) {
        // Such runs may overlap or reorder with other pool tasks for the same player.
        BackgroundExecutor.execute(new Task() {
            @Override
            public void run() {
                callback.onCompletion(listener, player);
            }
        });
    }
}
