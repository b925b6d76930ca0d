/*
 * Fans each activity lifecycle event out to every registered SDK callback, in registration order,
 * through a lazily created singleton. Callbacks may be added or removed from any thread, even
 * during dispatch, because each loop walks a snapshot of the copy-on-write list.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the activity events of the Application it is registered on to the SDK's callbacks. The app
 * registers it once: {@code application.registerActivityLifecycleCallbacks(LifecycleRegistry.getInstance())}.
 */
public final class LifecycleRegistry implements Application.ActivityLifecycleCallbacks {
    private static LifecycleRegistry instance;
    /**
     * A callback added during dispatch misses the current event and gets later ones; one
     * registered twice is called twice per event.
     */
    private final List<LifecycleCallbacks> callbacks = new CopyOnWriteArrayList<>();

    private LifecycleRegistry() {
    }

    /**
     * Synchronized so that concurrent first calls share one instance; ListenerRegistry's
     * constructor registers itself here.
     */
    public static synchronized LifecycleRegistry getInstance() {
        if (instance == null) {
            instance = new LifecycleRegistry();
        }
        return instance;
    }

    void register(LifecycleCallbacks callback) {
        callbacks.add(callback);
    }

    void unregister(LifecycleCallbacks callback) {
        // Removes only the first occurrence of a callback registered twice.
        callbacks.remove(callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // An exception from one callback propagates and skips the callbacks after it for this
        // event.
        for (LifecycleCallbacks callback : callbacks) {
            callback.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (LifecycleCallbacks callback : callbacks) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (LifecycleCallbacks callback : callbacks) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (LifecycleCallbacks callback : callbacks) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (LifecycleCallbacks callback : callbacks) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (LifecycleCallbacks callback : callbacks) {
            callback.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (LifecycleCallbacks callback : callbacks) {
            // Destroy is forwarded like every other event; no callback is removed automatically.
            callback.onActivityDestroyed(activity);
        }
    }
}
