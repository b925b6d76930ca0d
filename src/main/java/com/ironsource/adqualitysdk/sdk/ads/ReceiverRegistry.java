/*
 * Keeps one process-wide list of ReceiverHandle objects and passes each sent event to them in
 * registration order; a handle gets events from register until unregister.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Hands each event sent to every registered receiver handle.
public final class ReceiverRegistry {
    private static ReceiverRegistry instance;
    /**
     * Copy-on-write, so send walks a snapshot that a register or unregister during the loop does
     * not disturb; a handle added twice hears each event twice, and remove drops only one copy.
     */
    private final List<ReceiverHandle> handles = new CopyOnWriteArrayList<>();

    private ReceiverRegistry() {
    }

    public static synchronized ReceiverRegistry getInstance() {
        if (instance == null) {
            instance = new ReceiverRegistry();
        }
        return instance;
    }

    void register(ReceiverHandle handle) {
        handles.add(handle);
    }

    void unregister(ReceiverHandle handle) {
        handles.remove(handle);
    }

    public void send(String event, List args) {
        for (ReceiverHandle handle : handles) {
            handle.receive(event, args);
        }
    }
}
