/*
 * Bridges MediaPlayer's prepared event to a Callback and passes the listener itself along, so the
 * receiver can tell which listener fired.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    interface Callback {
        void onPrepared(PreparedListener listener, MediaPlayer player);
    }

    private final Callback callback;

    PreparedListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        callback.onPrepared(this, player);
    }
}
