/*
 * Checks three SdkUtils helpers. mergeLists should give a union without duplicates, and
 * runInBackground should run a Task on a thread other than the caller's. Of the two clocks, the
 * wall clock should track real time and the elapsed clock should follow Robolectric's simulated
 * looper time.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {
    @Test
    public void mergeListsGivesTheUnion() {
        // [1,2] and [2,3] give three elements. Order is not asserted, only the set of values.
        List merged = SdkUtils.mergeLists(List.of(1, 2), List.of(2, 3));
        assertEquals(3, merged.size());
        assertEquals(Set.of(1, 2, 3), new HashSet<>(merged));
        // A null second list is accepted, and duplicates within a single list also collapse: [1,1]
        // gives [1].
        assertEquals(List.of(1), SdkUtils.mergeLists(List.of(1, 1), null));
    }

    @Test
    public void runInBackgroundRunsTheTaskOnAnotherThread() throws InterruptedException {
        final AtomicReference<Thread> thread = new AtomicReference<>();
        final CountDownLatch ran = new CountDownLatch(1);
        SdkUtils.runInBackground(new Task() {
            @Override
            public void run() {
                thread.set(Thread.currentThread());
                ran.countDown();
            }
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The task's thread must differ from the test thread.
        assertNotSame(Thread.currentThread(), thread.get());
    }

    @Test
    public void clocksMoveForward() throws InterruptedException {
        long wall = SdkUtils.currentTimeMillis();
        long elapsed = SdkUtils.elapsedRealtimeMillis();
        // The real 20 ms sleep advances the wall clock. The 1500 ms looper idle advances only
        // Robolectric's simulated time, which elapsedRealtimeMillis is expected to follow.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(SdkUtils.currentTimeMillis() >= wall + 20);
        assertTrue(SdkUtils.elapsedRealtimeMillis() >= elapsed + 1500);
        // The wall clock must lie within a minute of the system clock, so it reports real time,
        // not simulated time.
        assertTrue(Math.abs(wall - System.currentTimeMillis()) < 60_000);
    }
}
