/*
 * Adapts MediaPlayer error events to a Callback that also receives this listener; the callback's
 * boolean becomes MediaPlayer's handled flag.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

final class ErrorListener implements MediaPlayer.OnErrorListener {
    interface Callback {
        boolean onError(ErrorListener listener, MediaPlayer player, int what, int extra);
    }

    private final Callback callback;

    ErrorListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        return callback.onError(this, player, what, extra);
    }
}
