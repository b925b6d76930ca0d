package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Reports the window view of each resumed activity as attached and of each destroyed one as detached.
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
            listener.onViewAttached(windowView(activity));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ViewEventListener listener : listeners) {
            listener.onViewDetached(windowView(activity));
        }
    }

    // The layout root the window inflates into its decor view. Its context is the activity's, while
    // the decor view's own context is a DecorContext over the application, where no activity is found.
    private static View windowView(Activity activity) {
        return ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0);
    }
}
