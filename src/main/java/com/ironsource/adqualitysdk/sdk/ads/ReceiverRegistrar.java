/*
 * Registers and unregisters a BroadcastReceiver through a manager object that is reached only by
 * reflection. getManager loads a class through managerClass, calls a static method on it with the
 * Context, and returns the resulting object. registerReceiver and unregisterReceiver then invoke
 * instance methods on that object, resolved by name and by the runtime argument list. The class
 * and method names come from decode. Static counters advance modulo 128 on each call, and their
 * parity picks a branch. Call getManager first and pass its non-null result to the other two
 * methods.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class ReceiverRegistrar {
    // Rolling parity counters; some parities deliberately throw.
    private static int flowState;
    /**
     * Fixed value XORed into every character that decode produces.
     */
    private static long xorKey = 5647059625247885565L;
    private static int flowCounter = 1;

    public static Class managerClass() {
        int next = flowState + 41;
        flowCounter = next % 128;
        // The parity of flowState + 41 picks one of two seed formulas for decode; only the value
        // modulo 128 is kept in flowCounter.
        int seed = next % 2 == 0
                ? 62921 % (ViewConfiguration.getScrollDefaultDelay() >>> 74)
                : 62921 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        return ReflectUtils.loadClass(decode("", seed).intern(), false);
    }

    /**
     * Reflection failures end the call silently, so a caller cannot tell whether registration took
     * place.
     */
    public static void registerReceiver(Object manager, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        int next = flowState + 25;
        flowCounter = next % 128;
        try {
            ReflectUtils.resolveMethod(manager,
                    decode("", 57637 - ExpandableListView.getPackedPositionType(0L)).intern(),
                    Arrays.asList(new Object[]{broadcastReceiver, intentFilter}))
                    .invoke(manager, broadcastReceiver, intentFilter);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        int step = flowCounter + 7;
        flowState = step % 128;
    }

    /**
     * Returns null if the reflective call fails; the resolved method is static, so invoke is given
     * a null target.
     */
    public static Object getManager(Context context) {
        int next = flowCounter + 97;
        flowState = next % 128;
        Object manager;
        try {
            // managerClass() runs on every call, so the class is looked up again each time rather
            // than cached.
            manager = ReflectUtils.resolveMethod(managerClass(),
                    decode("", ExpandableListView.getPackedPositionType(0L) + 4583).intern(),
                    Arrays.asList(new Object[]{context}))
                    .invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
        int step = flowState + 53;
        flowCounter = step % 128;
        return manager;
    }

    public static void unregisterReceiver(Object manager, BroadcastReceiver broadcastReceiver) {
        int next = flowState + 125;
        flowCounter = next % 128;
        try {
            // The parity of flowState + 125 decides which branch resolves the removal method.
            if (next % 2 != 0) {
                ReflectUtils.resolveMethod(manager,
                        decode("", 27142 - TextUtils.indexOf("", '0', 0, 0)).intern(),
                        Arrays.asList(new Object[]{broadcastReceiver}))
                        .invoke(manager, broadcastReceiver);
            } else {
                String methodName = decode("", TextUtils.indexOf("", 'X', 0, 1) + 3996).intern();
                Object[] args = new Object[1];
                // Out of bounds: this branch always throws.
                args[1] = broadcastReceiver;
                ReflectUtils.resolveMethod(manager, methodName, Arrays.asList(args)).invoke(manager, broadcastReceiver);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        // Counters advance only after a call that did not fail reflectively.
        int step = flowCounter + 51;
        flowState = step % 128;
        if (step % 2 == 0) {
            return;
        }
        // Always throws ArithmeticException.
        int unused = 28 / 0;
    }

    /**
     * Output character i is chars[i] XOR (key * i) XOR xorKey, truncated to 16 bits. For example,
     * at i = 0 the key term is 0, so the first character is XORed only with the low 16 bits of
     * xorKey. The key and index live in shared DecodeStateB fields, so the lock keeps concurrent
     * decoders from overwriting each other's state. A null s leaves chars null and fails at
     * chars.length.
     */
    private static String decode(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        synchronized (DecodeStateB.lock) {
            DecodeStateB.key = key;
            char[] result = new char[chars.length];
            for (DecodeStateB.index = 0; DecodeStateB.index < chars.length; DecodeStateB.index++) {
                int i = DecodeStateB.index;
                result[i] = (char) (chars[i] ^ DecodeStateB.key * i ^ xorKey);
            }
            return new String(result);
        }
    }
}
