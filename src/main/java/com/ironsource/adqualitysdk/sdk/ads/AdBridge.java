/*
 * Holds a ready flag and a listener list under the instance lock; each toggle flips the flag, and
 * only a flip to ready notifies the listeners registered at that moment.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// Tells the request handler's listeners when the bridge becomes ready.
public final class AdBridge {
    private final Context context;
    private final List<AdListener> listeners = new ArrayList<>();
    private boolean ready;

    AdBridge(Context context) {
        this.context = context;
    }

    synchronized boolean isReady() {
        return ready;
    }

    synchronized void addListener(AdListener listener) {
        listeners.add(listener);
    }

    synchronized void removeListener(AdListener listener) {
        listeners.remove(listener);
    }

    void toggle() {
        List<AdListener> waiting;
        synchronized (this) {
            ready = !ready;
            if (!ready) {
                return;
            }
            // The snapshot is taken under the lock and called outside it, so listeners may add,
            // remove or toggle during notification without ConcurrentModificationException.
            waiting = new ArrayList<>(listeners);
        }
        for (AdListener listener : waiting) {
            listener.onComplete();
        }
    }
}
