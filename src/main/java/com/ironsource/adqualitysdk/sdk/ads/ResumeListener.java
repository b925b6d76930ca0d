package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

// Implemented by the app that watches for returns from the background.
public interface ResumeListener {
    void onResume(Activity activity);

    void onDelayedResume(Activity activity);
}
