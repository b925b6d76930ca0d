/*
 * Installs SDK listener adapters on MediaPlayers and Views, and reads a View's current touch or
 * click listener by reflection on its private ListenerInfo. Each setter replaces whatever listener
 * was set before, so a caller that needs the old one reads it first with touchListener or
 * clickListener.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;
import android.view.View;

import java.lang.reflect.Field;

final class PlayerViewBinder {
    private PlayerViewBinder() {
    }

    static View.OnTouchListener touchListener(View view) {
        return (View.OnTouchListener) listenerInfoField(view, "mOnTouchListener");
    }

    static View.OnClickListener clickListener(View view) {
        return (View.OnClickListener) listenerInfoField(view, "mOnClickListener");
    }

    // A View keeps its listeners in a ListenerInfo that it creates on the first listener set.
    private static Object listenerInfoField(View view, String name) {
        try {
            // Any lookup or access failure is logged with the field name and gives null, the same
            // answer as for a view with no listeners yet.
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            // getDeclaredField on the runtime class finds only fields declared directly there, not
            // in superclasses.
            Field field = info.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(info);
        } catch (ReflectiveOperationException e) {
            Logger.error(PlayerViewBinder.class.getSimpleName(), name, e);
            return null;
        }
    }

    static void setCompletionListener(MediaPlayer player, CompletionListener.Callback callback) {
        // MediaPlayer holds one listener per event, so this displaces any earlier completion
        // listener.
        player.setOnCompletionListener(new CompletionListener(callback));
    }

    static void setErrorListener(MediaPlayer player, ErrorListener.Callback callback) {
        player.setOnErrorListener(new ErrorListener(callback));
    }

    static void setPreparedListener(MediaPlayer player, PreparedListener.Callback callback) {
        player.setOnPreparedListener(new PreparedListener(callback));
    }

    static void setInfoListener(MediaPlayer player, InfoListener.Callback callback) {
        player.setOnInfoListener(new InfoListener(callback));
    }

    static void setTouchListener(View view, TouchListener.Callback callback) {
        view.setOnTouchListener(new TouchListener(callback));
    }

    static void setViewListener(View view, ViewListener.Callback callback) {
        view.setOnClickListener(new ViewListener(callback));
    }
}
