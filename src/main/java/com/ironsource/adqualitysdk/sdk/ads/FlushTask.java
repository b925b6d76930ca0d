/*
 * Empties an AdManager's pending queue and runs every task that was in it.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.List;

final class FlushTask implements ReadyListener {

    private AdManager manager;

    FlushTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void drainPending() {
        final List<Runnable> tasks;
        // Copy-then-clear under the lock lets tasks run without holding it; any task a run adds to
        // pending waits for the next drain.
        synchronized (this) {
            tasks = new ArrayList<>(manager.pending);
            manager.pending.clear();
        }
        // Tasks run on the calling thread in list order; if one throws, the rest are already
        // removed from pending and do not run.
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
