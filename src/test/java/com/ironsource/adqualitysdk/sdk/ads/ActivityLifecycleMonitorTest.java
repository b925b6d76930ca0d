/*
 * Drives a real activity through pause, stop, restart and resume on Robolectric's main looper and
 * records which ResumeListener calls the ActivityLifecycleMonitor makes. The tests pin the timing:
 * a pause held for 500 ms brings onDelayedResume and then onResume at the next resume, 499 ms
 * brings neither, and a stop during the wait or a released monitor also yields no calls.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleMonitorTest {
    private final List<String> calls = new ArrayList<>();
    private ActivityLifecycleMonitor monitor;
    private ActivityController<Activity> controller;

    @Before
    public void setUp() {
        // Registered before the activity is built, so every lifecycle callback of the activity
        // made below reaches the registry.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LifecycleRegistry.getInstance());
        monitor = new ActivityLifecycleMonitor(new ResumeListener() {
            @Override
            public void onResume(Activity activity) {
                // Each entry records whether the listener got the activity under test, so a call
                // for a wrong activity shows up as false.
                calls.add("resume " + (activity == controller.get()));
            }

            @Override
            public void onDelayedResume(Activity activity) {
                calls.add("delayed " + (activity == controller.get()));
            }
        });
        controller = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        // releasedMonitorCallsNothing has already released once by now, so release must tolerate a
        // second call.
        monitor.release();
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by the given time and runs whatever was posted
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void pausedActivityReportsDelayedResumeThenResume() {
        controller.pause();
        idle(500);
        controller.resume();
        assertEquals(List.of("delayed true", "resume true"), calls);
    }

    @Test
    public void resumeWithinTheWaitCallsNothing() {
        controller.pause();
        idle(499);
        controller.resume();
        idle(1000);
        assertEquals(List.of(), calls);
    }

    @Test
    public void otherLifecycleEventCancelsTheWait() {
        controller.pause().stop();
        idle(1000);
        controller.restart().resume();
        assertEquals(List.of(), calls);
    }

    @Test
    public void releasedMonitorCallsNothing() {
        monitor.release();
        controller.pause();
        idle(1000);
        controller.resume();
        assertEquals(List.of(), calls);
    }
}
