/*
 * Routes Tasks to a four-thread daemon scheduled pool for parallel or delayed work, a single
 * daemon thread that runs enqueued tasks in order, or the main thread via a Handler.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

final class BackgroundExecutor {
    /**
     * Daemon threads do not keep the JVM from exiting once other threads end.
     */
    private static final ThreadFactory DAEMON = runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    };
    private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(4, DAEMON);
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor(DAEMON);

    private BackgroundExecutor() {
    }

    /**
     * A new Handler per call; every one posts to the same main message queue.
     */
    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    static void execute(Task task) {
        POOL.execute(task);
    }

    static void execute(Task task, Executor executor) {
        executor.execute(task);
    }

    static void executeDelayed(Task task, long delayMillis) {
        POOL.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    static void schedule(Task task) {
        mainHandler().post(task);
    }

    static void scheduleDelayed(Task task, long delayMillis) {
        mainHandler().postDelayed(task, delayMillis);
    }

    static void enqueue(Task task) {
        SERIAL.execute(task);
    }

    /**
     * Runs inline when already on the main thread, so the task completes before submit returns;
     * otherwise it is posted and runs later.
     */
    static void submit(Task task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            schedule(task);
        }
    }
}
