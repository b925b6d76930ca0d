/*
 * Lazily creates one shared single-thread executor, so its tasks run one at a time in submission
 * order.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class ExecutorProvider {
    private static ExecutorProvider instance;
    private final Executor executor = Executors.newSingleThreadExecutor();

    private ExecutorProvider() {
    }

    /**
     * Synchronized so that racing first calls build only one instance.
     */
    static synchronized ExecutorProvider getInstance() {
        if (instance == null) {
            instance = new ExecutorProvider();
        }
        return instance;
    }

    Executor getExecutor() {
        return executor;
    }
}
