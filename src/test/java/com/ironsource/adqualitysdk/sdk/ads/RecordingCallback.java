/*
 * Stands in for the bridge's callback: it records each invoke, with the calling thread, into a
 * blocking queue. It also supplies the fixed SESSION and REQUEST that tests pass to the code under
 * test. Tests read the queue with next() when the call comes from another thread, and with poll()
 * when the call should already have happened.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static org.junit.Assert.assertNotNull;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

// The script engine's side of a bridge call: a function that records each call, and the request.
final class RecordingCallback implements BridgeCallback {
    /**
     * Identity matters here: invoke records only calls that carry exactly these two instances.
     */
    static final BridgeSession SESSION = new BridgeSession() {
    };
    static final BridgeRequest REQUEST = new BridgeRequest() {
        @Override
        public String getName() {
            return "function";
        }

        @Override
        public ReceiverRegistry getHandlers() {
            // Hands out the shared ReceiverRegistry singleton.
            return ReceiverRegistry.getInstance();
        }
    };

    static final class Call {
        final Thread thread;
        final List<Object> args;

        Call(Thread thread, List<Object> args) {
            this.thread = thread;
            this.args = args;
        }
    }

    /**
     * A LinkedBlockingQueue lets background threads add calls while the test thread waits on them.
     */
    private final BlockingQueue<Call> calls = new LinkedBlockingQueue<>();
    /**
     * The value every returned Result reports; it is false unless the one-argument constructor is
     * given true.
     */
    private final boolean answer;

    RecordingCallback(boolean answer) {
        this.answer = answer;
    }

    RecordingCallback() {
        this(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Result invoke(BridgeSession session, BridgeRequest request, List arguments) {
        // This is a reference comparison: calls made with any other session or request are still
        // answered, but they are not recorded.
        if (session == SESSION && request == REQUEST) {
            calls.add(new Call(Thread.currentThread(), arguments));
        }
        return () -> answer;
    }

    @Override
    public String getName() {
        return "callback";
    }

    // The next call, waiting for one made on another thread.
    Call next() throws InterruptedException {
        Call call = calls.poll(5, TimeUnit.SECONDS);
        assertNotNull("no call", call);
        return call;
    }

    // The next call made already, or null.
    Call poll() {
        return calls.poll();
    }
}
