/*
 * Adapts MediaPlayer info events to a Callback, dropping the what and extra codes.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;

final class InfoListener implements MediaPlayer.OnInfoListener {
    interface Callback {
        void onInfo(InfoListener listener, MediaPlayer player);
    }

    private final Callback callback;

    InfoListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        callback.onInfo(this, player);
        // False reports the info as not handled to MediaPlayer.
        return false;
    }
}
