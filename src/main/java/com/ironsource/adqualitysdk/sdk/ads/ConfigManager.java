package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.view.WindowManager;

final class ConfigManager {
    private static ConfigManager instance;

    private ConfigManager() {
    }

    static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    // An ad's own screen is a full-screen window: it gets the overlay.
    boolean needsOverlay(Activity activity) {
        return activity != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    // Asked only when no overlay is needed: any other activity gets touch listeners.
    boolean needsListeners(Activity activity) {
        return activity != null;
    }
}
