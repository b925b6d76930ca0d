/*
 * Adapts MediaPlayer's completion event to a Callback that also receives this listener, so one
 * callback can tell apart the listeners it serves.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
    interface Callback {
        void onCompletion(CompletionListener listener, MediaPlayer player);
    }

    private final Callback callback;

    CompletionListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        callback.onCompletion(this, player);
    }
}
