/*
 * Checks how MessageFunction's invoke methods run a script callback. Each method takes the
 * request, an argument list and the session, and the test expects the callback to receive only the
 * trailing parameter. Send, remove and update run it on a background thread; clear, delete and
 * insert run it on the main looper. The shared RecordingCallback queues every call together with
 * its thread. Background checks therefore block in next(), while main-thread checks drive
 * Robolectric's paused main looper and use poll(). A Task given in place of a callback is expected
 * to be run itself.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static com.ironsource.adqualitysdk.sdk.ads.RecordingCallback.REQUEST;
import static com.ironsource.adqualitysdk.sdk.ads.RecordingCallback.SESSION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageFunctionTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh function and a
     * fresh, empty callback queue.
     */
    private final MessageFunction function = new MessageFunction();
    private final RecordingCallback callback = new RecordingCallback();

    /**
     * Compares the recorded thread with the thread that owns the main looper.
     */
    private static boolean onMainThread(RecordingCallback.Call call) {
        return call.thread == Looper.getMainLooper().getThread();
    }

    @Test
    public void backgroundFunctionsRunTheCallbackWithItsParamsOffTheMainThread() throws InterruptedException {
        // The list holds the callback, a delay in milliseconds, then the parameter. Only "send" is
        // expected to reach the callback.
        function.invokeSend(REQUEST, List.of(callback, 0, "send"), SESSION);
        RecordingCallback.Call call = callback.next();
        assertEquals(List.of("send"), call.args);
        assertFalse(onMainThread(call));

        // Remove takes no delay entry, so its list is just the callback followed by the parameter.
        function.invokeRemove(REQUEST, List.of(callback, "removed"), SESSION);
        call = callback.next();
        assertEquals(List.of("removed"), call.args);
        assertFalse(onMainThread(call));
    }

    @Test
    public void delayedBackgroundFunctionWaitsForItsDelay() throws InterruptedException {
        long start = System.nanoTime();
        function.invokeUpdate(REQUEST, List.of(callback, 200, "update"), SESSION);
        RecordingCallback.Call call = callback.next();
        // The delay is the list's second entry. For example, 200 ms is 200,000,000 ns, so at least
        // that much wall time must have passed before the call was recorded.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(200));
        assertEquals(List.of("update"), call.args);
        assertFalse(onMainThread(call));
    }

    @Test
    public void mainThreadFunctionsRunOnTheMainLooper() {
        function.invokeClear(REQUEST, List.of(callback, 0, "clear"), SESSION);
        // Robolectric's main looper runs posted work only when idled, so nothing can be recorded
        // yet.
        assertNull(callback.poll());
        shadowOf(Looper.getMainLooper()).idle();
        RecordingCallback.Call call = callback.poll();
        assertEquals(List.of("clear"), call.args);
        assertTrue(onMainThread(call));

        // There is no idle here, yet the call must already be recorded, so delete is expected to
        // run directly when invoked from the main thread.
        function.invokeDelete(REQUEST, List.of(callback, 0, "delete"), SESSION);
        call = callback.poll();
        assertEquals(List.of("delete"), call.args);
        assertTrue(onMainThread(call));

        function.invokeInsert(REQUEST, List.of(callback, 300, "insert"), SESSION);
        // Idling 299 of the 300 ms leaves the task pending; the one further millisecond reaches
        // the delay exactly and runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertNull(callback.poll());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        call = callback.poll();
        assertEquals(List.of("insert"), call.args);
        assertTrue(onMainThread(call));
    }

    @Test
    public void givenTaskRunsAsItIs() throws InterruptedException {
        final CountDownLatch ran = new CountDownLatch(1);
        // A Task sits where the callback would be. The latch has a 5 second bound, so a task that
        // never runs fails the test instead of hanging it.
        function.invokeSend(REQUEST, List.of(new Task() {
            @Override
            public void run() {
                ran.countDown();
            }
        }), SESSION);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
