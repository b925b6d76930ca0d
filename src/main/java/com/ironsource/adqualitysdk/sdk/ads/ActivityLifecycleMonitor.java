/*
 * Detects when the app goes to the background and later returns, using activity lifecycle
 * callbacks and a handler on the main looper. A pause posts a DelayedResume that runs 500 ms
 * later. Every other callback clears the handler queue, so any of them arriving within that window
 * cancels the task. If the task does run, it sets wentToBackground, and the next onActivityResumed
 * clears the flag and calls the listener's onResume. release cancels pending work and unregisters
 * the callbacks.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLifecycleMonitor {
    /**
     * Bound to the main looper, so DelayedResume runs on the UI thread;
     * removeCallbacksAndMessages(null) drops every pending post, not only the one from the latest
     * pause.
     */
    private Handler handler;
    private LifecycleCallbacks callbacks;
    /**
     * Package-visible so DelayedResume can read it; it may be null, and both call sites check
     * before use.
     */
    ResumeListener listener;
    /**
     * Set only by DelayedResume and reset on the next resume, so each background period produces
     * at most one onResume call.
     */
    boolean wentToBackground = false;

    public ActivityLifecycleMonitor(ResumeListener resumeListener) {
        this.listener = resumeListener;
        this.handler = new Handler(Looper.getMainLooper());
        this.callbacks = new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityPaused(Activity activity) {
                // Each pause posts a new task; the 500 ms delay leaves time for a following
                // callback to cancel it.
                ActivityLifecycleMonitor.this.handler.postDelayed(new DelayedResume(ActivityLifecycleMonitor.this, activity), 500L);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                if (ActivityLifecycleMonitor.this.wentToBackground) {
                    ActivityLifecycleMonitor.this.wentToBackground = false;
                    if (ActivityLifecycleMonitor.this.listener != null) {
                        ActivityLifecycleMonitor.this.listener.onResume(activity);
                    }
                }
                // Runs after the notification, dropping any delayed task still pending from an
                // earlier pause.
                ActivityLifecycleMonitor.this.handler.removeCallbacksAndMessages(null);
            }
        };
        // Registration happens in the constructor, so callbacks arrive as soon as the monitor
        // exists.
        LifecycleRegistry.getInstance().register(this.callbacks);
    }

    public final void release() {
        this.handler.removeCallbacksAndMessages(null);
        // The null check means repeated release calls unregister only once.
        if (this.callbacks != null) {
            LifecycleRegistry.getInstance().unregister(this.callbacks);
            this.callbacks = null;
        }
    }
}
