package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Reports the window of each resumed activity as attached and of each destroyed one as detached.
final class ListenerRegistry extends ActivityLifecycleAdapter {
    private static ListenerRegistry instance;
    private final List<ViewEventListener> listeners = new CopyOnWriteArrayList<>();

    private ListenerRegistry() {
        LifecycleRegistry.getInstance().register(this);
    }

    static synchronized ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    void addListener(ViewEventListener listener) {
        listeners.add(listener);
    }

    void removeListener(ViewEventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ViewEventListener listener : listeners) {
            listener.onViewAttached(activity.getWindow().getDecorView());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ViewEventListener listener : listeners) {
            listener.onViewDetached(activity.getWindow().getDecorView());
        }
    }
}
