/*
 * Turns bridge calls into background work. Each public invoke method builds a Task from its
 * argument list with buildRequest and hands it to its own BackgroundExecutor entry point.
 * invokeUpdate and invokeInsert also pass a delay taken from the list by readDelay. buildRequest
 * uses a Task given as the first argument as it is. Otherwise it wraps a BridgeCallback and the
 * remaining arguments in a CallbackTask, which later calls the callback with the session and
 * request. If building fails, buildRequest logs through BridgeLogger and returns null. Every call
 * also advances the static counters cycle and phase.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.SystemClock;

import java.util.List;

public final class MessageFunction extends BaseFunction {

    private static int cycle = 1;

    private static int phase;
    /**
     * Round keys for decrypt. Indexes 0 through 17 are read, and decrypt works on a clone of the
     * array.
     */
    private static int[] cipherKey = {};

    // Reads the delay argument, at index 1 or 2, falling back to 0.
    private static long readDelay(List<Object> list) {
        int next = cycle + 25;
        phase = next % 128;
        Integer value;
        // An Integer at index 1 wins. Failing that, index 2 is used when the list has more than
        // two elements, and otherwise the delay is 0. For example, [cb, 500] gives 500, [cb, "x",
        // 250] gives 250 and [cb] gives 0.
        if (list.size() > 1) {
            int step = cycle + 85;
            phase = step % 128;
            if (BaseFunction.isArgOfType(list, 1, Integer.class)) {
                value = BaseFunction.getArg(list, 1, Integer.class);
                return value.intValue();
            }
        }
        if (list.size() <= 2) {
            return 0L;
        }
        int step = phase + 45;
        cycle = step % 128;
        value = BaseFunction.getArg(list, 2, Integer.class);
        return value.intValue();
    }

    // Decrypts an obfuscated string with a 16-round Feistel cipher.
    private static String decrypt(int[] data, int length) {
        // The lock is needed because the block halves and the loop index live in static
        // CipherState fields shared by every caller.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Two chars come out for each input int. The result is cut to the first length chars,
            // so length may be shorter than the decrypted buffer.
            char[] out = new char[data.length << 1];
            int[] key = cipherKey.clone();
            CipherState.index = 0;
            while (true) {
                int position = CipherState.index;
                if (position >= data.length) {
                    return new String(out, 0, length);
                }
                int word = data[position];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                // Each block takes two consecutive ints, data[position] and data[position + 1],
                // and the pair becomes four 16-bit chars.
                char c2 = block[2] = (char) (data[position + 1] >> 16);
                position++;
                char c3 = block[3] = (char) data[position];
                CipherState.left = (c0 << 16) + c1;
                CipherState.right = (c2 << 16) + c3;
                // key is reversed before the rounds and again afterwards, so each block starts
                // from the same key order.
                CipherState.reverse(key);
                // Sixteen rounds: the left half is XORed with key[r] and fed to feistel, the
                // output is XORed into the right half, and the halves swap.
                for (int r = 0; r < 16; r++) {
                    CipherState.right = CipherState.feistel(CipherState.left ^= key[r]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // The final swap undoes the last round's swap. key[16] and key[17] are then XORed
                // into the right and left halves.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ key[16];
                CipherState.left ^= key[17];
                int leftWord = CipherState.left;
                block[0] = (char) (leftWord >>> 16);
                block[1] = (char) leftWord;
                int rightWord = CipherState.right;
                block[2] = (char) (rightWord >>> 16);
                block[3] = (char) rightWord;
                CipherState.reverse(key);
                int offset = CipherState.index;
                out[offset << 1] = block[0];
                out[(offset << 1) + 1] = block[1];
                out[(offset << 1) + 2] = block[2];
                out[(offset << 1) + 3] = block[3];
                // The index moves two ints per block. The output offset is twice the index, so
                // index 2 writes out[4] through out[7].
                CipherState.index = offset + 2;
            }
        }
    }

    public final Object invokeRemove(BridgeRequest bridgeRequest, List<Object> list, BridgeSession bridgeSession) {
        int next = phase + 11;
        cycle = next % 128;
        boolean even = next % 2 == 0;
        // The task goes to BackgroundExecutor.enqueue even when buildRequest returned null.
        BackgroundExecutor.enqueue(buildRequest(bridgeRequest, list, bridgeSession));
        if (even) {
            throw null;
        }
        return null;
    }

    public final Object invokeUpdate(BridgeRequest bridgeRequest, List<Object> list, BridgeSession bridgeSession) {
        int next = cycle + 51;
        phase = next % 128;
        boolean odd = next % 2 != 0;
        // Same as the other invoke methods, but through executeDelayed with the delay from
        // readDelay, which uses the same argument list.
        BackgroundExecutor.executeDelayed(buildRequest(bridgeRequest, list, bridgeSession), readDelay(list));
        if (odd) {
            throw null;
        }
        return null;
    }

    public final Object invokeClear(BridgeRequest bridgeRequest, List<Object> list, BridgeSession bridgeSession) {
        int next = phase + 27;
        cycle = next % 128;
        boolean even = next % 2 == 0;
        // Uses BackgroundExecutor.schedule with no delay.
        BackgroundExecutor.schedule(buildRequest(bridgeRequest, list, bridgeSession));
        if (even) {
            throw null;
        }
        return null;
    }

    public final Object invokeDelete(BridgeRequest bridgeRequest, List<Object> list, BridgeSession bridgeSession) {
        int next = cycle + 43;
        phase = next % 128;
        boolean odd = next % 2 != 0;
        // Uses BackgroundExecutor.submit with no delay.
        BackgroundExecutor.submit(buildRequest(bridgeRequest, list, bridgeSession));
        if (odd) {
            int trap = 44 / 0;
        }
        return null;
    }

    public final Object invokeInsert(BridgeRequest bridgeRequest, List<Object> list, BridgeSession bridgeSession) {
        int next = cycle + 35;
        phase = next % 128;
        // Uses scheduleDelayed and afterwards updates cycle from phase.
        BackgroundExecutor.scheduleDelayed(buildRequest(bridgeRequest, list, bridgeSession), readDelay(list));
        int step = phase + 123;
        cycle = step % 128;
        return null;
    }

    public final Task buildRequest(BridgeRequest bridgeRequest, List<Object> list, BridgeSession bridgeSession) {
        try {
            // A Task at index 0 is returned as it is, and the rest of the list is ignored.
            if (BaseFunction.isArgOfType(list, 0, Task.class)) {
                int next = cycle + 21;
                phase = next % 128;
                return BaseFunction.getArg(list, 0, Task.class);
            }
            BridgeCallback bridgeCallback = BaseFunction.getArg(list, 0, BridgeCallback.class);
            List<Object> params;
            int next;
            // With more than two arguments, index 1 is left for the delay that readDelay reads, so
            // callback parameters start at index 2. Otherwise they start at index 1.
            if (list.size() > 2) {
                int step = phase + 113;
                cycle = step % 128;
                params = BaseFunction.getArgsFrom(list, 2);
                next = phase + 43;
                cycle = next % 128;
            } else {
                params = BaseFunction.getArgsFrom(list, 1);
                next = cycle + 37;
                phase = next % 128;
            }
            return new CallbackTask(params, bridgeCallback, bridgeSession, bridgeRequest);
        } catch (Exception e) {
            // Any exception while reading the arguments is logged under the request's name, and
            // null is returned in place of a task.
            String name = bridgeRequest.getName();
            int[] data = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            BridgeLogger.logError(name, decrypt(data, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 29).intern(), e);
            return null;
        }
    }

    public final Object invokeSend(BridgeRequest bridgeRequest, List<Object> list, BridgeSession bridgeSession) {
        int next = cycle + 11;
        phase = next % 128;
        boolean odd = next % 2 != 0;
        // Uses BackgroundExecutor.execute, then advances phase from cycle.
        BackgroundExecutor.execute(buildRequest(bridgeRequest, list, bridgeSession));
        if (odd) {
            int trap = 82 / 0;
        }
        int step = cycle + 81;
        phase = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Keeps the parameters, callback, session and request captured by buildRequest, and passes
     * them to callback.invoke when the task runs.
     */
    private static final class CallbackTask extends Task {
        private final List<Object> params;
        private final BridgeCallback callback;
        private final BridgeSession session;
        private final BridgeRequest request;

        CallbackTask(List<Object> params, BridgeCallback callback, BridgeSession session, BridgeRequest request) {
            this.params = params;
            this.callback = callback;
            this.session = session;
            this.request = request;
        }

        @Override
        public final void run() {
            callback.invoke(session, request, params);
        }
    }
}
