/*
 * Runnable posted by ActivityLifecycleMonitor 500 ms after a pause; if no other lifecycle callback
 * cancels it first, it marks the monitor as backgrounded and passes the paused activity to the
 * listener's onDelayedResume.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;

final class DelayedResume extends Task {
    private ActivityLifecycleMonitor monitor;
    private Activity activity;

    DelayedResume(ActivityLifecycleMonitor monitor, Activity activity) {
        this.monitor = monitor;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The flag is set before the listener check, so the next resume clears it even when no
        // listener is attached.
        this.monitor.wentToBackground = true;
        if (this.monitor.listener != null) {
            this.monitor.listener.onDelayedResume(this.activity);
        }
    }
}
