/*
 * Validates a custom mediation revenue record and, if it passes, records it as an event on a
 * background task. reportRevenue calls validateRevenue, which requires a non-null record with
 * non-negative revenue, a network that networkName maps to a non-empty string, and one of four
 * accepted ad types. It then schedules a Task that builds JSON through RevenueDataBuilder, passes
 * it to EventTracker.track and sets reported. The constructor registers a listener with
 * LifecycleRegistry that reports that flag. Static counters modulo 128 select branches by parity,
 * and string constants come from two XOR-based decoders that hold locks shared across the package.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.Collections;

import org.json.JSONObject;

public final class RevenueReporter {

    // Rolling parity counters; some parities deliberately throw.
    static int flowCounter = 1;
    static int flowState;
    /**
     * XOR constant used by decode; mixKey is the multiplier used by decodeMixed.
     */
    private static long xorKey = 1166712532407376944L;
    private static long mixKey = 6508386964836162058L;

    /**
     * Receives every tracked revenue event; it is set once in the constructor.
     */
    final EventTracker tracker;
    /**
     * Becomes true after a background task has tracked an event; nothing in this class resets it,
     * and the registered listener reads it.
     */
    boolean reported;

    public RevenueReporter(EventTracker tracker) {
        this.tracker = tracker;
        // The anonymous listener captures this instance, so the registry keeps the reporter
        // reachable for as long as it holds the listener.
        LifecycleRegistry.getInstance().register(new ReportStateListener() {
            @Override
            public boolean isReported() {
                return reported;
            }
        });
    }

    /**
     * Returns as soon as the task is scheduled, and tracking happens later on the executor. A
     * record that fails validation is dropped without scheduling anything, and the reason is
     * logged inside validateRevenue.
     */
    public final void reportRevenue(final ISAdQualityCustomMediationRevenue revenue) {
        int next = flowState + 97;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            boolean valid = validateRevenue(revenue);
            // Always throws ArithmeticException.
            int unused = 80 / 0;
            if (!valid) {
                int step = flowState + 97;
                flowCounter = step % 128;
                return;
            }
        } else if (!validateRevenue(revenue)) {
            int step = flowState + 97;
            flowCounter = step % 128;
            return;
        }

        // The task captures revenue, so its getters are read on the executor thread when
        // buildRevenueJson runs, not at call time.
        BackgroundExecutor.execute(new Task() {
            // These are the task's own key and counters, kept separate from the outer class's
            // fields.
            private static long taskKey = 5351036935430526506L;
            private static int taskCounter = 1;
            private static int taskState;

            // Uses the same scheme as decode but with taskKey. It holds DecodeStateB.lock, so it
            // serializes with the other decoders that use that lock.
            private static String decodeTaskString(String s, int key) {
                char[] chars = s != null ? s.toCharArray() : null;
                synchronized (DecodeStateB.lock) {
                    DecodeStateB.key = key;
                    char[] result = new char[chars.length];
                    for (DecodeStateB.index = 0; DecodeStateB.index < chars.length; DecodeStateB.index++) {
                        int i = DecodeStateB.index;
                        result[i] = (char) (chars[i] ^ DecodeStateB.key * i ^ taskKey);
                    }
                    return new String(result);
                }
            }

            @Override
            public final void run() {
                int next = taskState + 29;
                taskCounter = next % 128;
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 (-16777216), so the seed is
                // -16753427 + 16777216 = 23789.
                RevenueReporter.this.tracker.track(
                        decodeTaskString("", -16753427 - Color.rgb(0, 0, 0)).intern(),
                        Collections.singletonList(buildRevenueJson(revenue)));
                // The flag is set only after track returns, so an exception thrown from track
                // leaves it false.
                reported = true;
                int step = taskCounter + 93;
                taskState = step % 128;
            }
        }, ExecutorProvider.getInstance().getExecutor());
        int after = flowState + 3;
        flowCounter = after % 128;
        int last = flowState + 97;
        flowCounter = last % 128;
    }

    /**
     * Checks run in a fixed order: null, then negative revenue, then network, then ad type. The
     * first failing check decides the result, and each failure except null logs a message. A
     * revenue of exactly 0 passes.
     */
    private boolean validateRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue != null) {
            int next = flowState + 99;
            flowCounter = next % 128;
            if (revenue.getRevenue() < 0) {
                Logger.log(decodeMixed("", android.os.Process.getGidForName("") + 1).intern(),
                        decodeMixed("", View.MeasureSpec.getSize(0)).intern());
                return false;
            }
            // A null network or one that maps to an empty name is rejected here.
            if (!hasNetworkName(revenue.getMediationNetwork())) {
                int step = flowCounter + 65;
                flowState = step % 128;
                Logger.log(decodeMixed("", View.getDefaultSize(0, 0)).intern(),
                        decodeMixed("", Gravity.getAbsoluteGravity(0, 0)).intern());
                int after = flowState + 35;
                flowCounter = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return false;
            }

            // The parity of flowCounter + 73 picks the log tag and message seed. Both branches
            // reject the record.
            if (!isSupportedAdType(revenue.getAdType())) {
                int step = flowCounter + 73;
                flowState = step % 128;
                String tag;
                int messageSeed;
                if (step % 2 != 0) {
                    tag = decodeMixed("", -1 >>> TextUtils.indexOf("", '-', 1,
                            1)).intern();
                    messageSeed = View.resolveSizeAndState(1, 0, 1);
                } else {
                    tag = decodeMixed("", -1 - TextUtils.indexOf("", '0', 0, 0)).intern();
                    messageSeed = View.resolveSizeAndState(0, 0, 0);
                }
                Logger.log(tag, decodeMixed("", messageSeed).intern());
                return false;
            }
            return true;
        }
        int next = flowCounter + 15;
        flowState = next % 128;
        return false;
    }

    /**
     * Accepts only the INTERSTITIAL, VIDEO, REWARDED_VIDEO and REWARDED types. Any other type,
     * including null, returns false.
     */
    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        int next = flowCounter + 125;
        flowState = next % 128;
        if (adType == ISAdQualityAdType.INTERSTITIAL ||
                adType == ISAdQualityAdType.VIDEO) {
            return true;
        }
        int step = flowCounter + 17;
        flowState = step % 128;
        if (adType == ISAdQualityAdType.REWARDED_VIDEO ||
                adType == ISAdQualityAdType.REWARDED) {
            return true;
        }
        return false;
    }

    private static boolean hasNetworkName(ISAdQualityMediationNetwork mediationNetwork) {
        int counter = flowCounter;
        int next = counter + 5;
        flowState = next % 128;
        if (next % 2 != 0) {
            // Always throws ArithmeticException.
            int unused = 42 / 0;
        }
        // A null network fails without calling networkName.
        if (mediationNetwork == null) {
            return false;
        }
        counter += 65;
        flowState = counter % 128;
        String name = networkName(mediationNetwork);
        if (counter % 2 != 0) {
            throw null;
        }
        // Network constants that networkName does not list map to "", so they fail here.
        return !TextUtils.isEmpty(name);
    }

    /**
     * Delegates all field mapping to getBuilder and returns the builder's JSON.
     */
    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        JSONObject json = getBuilder(revenue).build();
        int next = flowState + 1;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            // Always throws ArithmeticException.
            int unused = 81 / 0;
        }
        return json;
    }

    private static RevenueDataBuilder getBuilder(ISAdQualityCustomMediationRevenue revenue) {
        RevenueDataBuilder builder = new RevenueDataBuilder();
        // Marks the record as custom, then copies the revenue, the mapped network name and the
        // placement unchanged.
        builder.setCustom(true);
        builder.setRevenue(revenue.getRevenue());
        builder.setMediationNetwork(networkName(revenue.getMediationNetwork()));
        builder.setPlacement(revenue.getPlacement());
        return builder;
    }

    /**
     * Maps each listed network constant to a decoded name, and any other value, including null, to
     * "". Most branches intern the result at the final return; three intern it inside their own
     * branch. Because SystemClock.uptimeMillis() is positive while the device runs, Long.signum
     * gives 1 and the first seed is 20743. TextUtils.indexOf("", '0') finds nothing and returns
     * -1, so -1 - (-1) gives a seed of 0.
     */
    private static String networkName(ISAdQualityMediationNetwork network) {
        int next = flowCounter + 103;
        flowState = next % 128;
        String name;
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            name = decode("", Long.signum(SystemClock.uptimeMillis()) + 20742);
        } else if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            name = decodeMixed("", -1 - TextUtils.lastIndexOf("", '0', 0));
        } else if (network == ISAdQualityMediationNetwork.HELIUM) {
            name = decode("", 43261 - Color.blue(0));
        } else if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            return decodeMixed("", -1 - TextUtils.indexOf("", '0')).intern();
        } else if (network == ISAdQualityMediationNetwork.MAX) {
            name = decode("", 20128 - TextUtils.indexOf("", '0', 0));
        } else if (network == ISAdQualityMediationNetwork.UNITY) {
            return decodeMixed("", TextUtils.getOffsetAfter("", 0)).intern();
        } else if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            // Only this branch advances both counters around the decode call.
            int step = flowState + 5;
            flowCounter = step % 128;
            String selfMediated = decode("", View.MeasureSpec.getSize(0) + 11503).intern();
            int after = flowCounter + 55;
            flowState = after % 128;
            return selfMediated;
        } else if (network == ISAdQualityMediationNetwork.OTHER) {
            name = decode("", 18142 - MotionEvent.axisFromString(""));
        } else {
            return "";
        }
        return name.intern();
    }

    // Strings obfuscated with a 4-char header mixed into every following char.
    private static String decodeMixed(String s, int seed) {
        char[] chars = s != null ? s.toCharArray() : null;
        synchronized (DecodeStateA.lock) {
            char[] buffer = DecodeStateA.prepare(mixKey, chars, seed);
            for (DecodeStateA.index = 4; DecodeStateA.index < buffer.length; DecodeStateA.index++) {
                DecodeStateA.offset = DecodeStateA.index - 4;
                int i = DecodeStateA.index;
                buffer[i] = (char) (buffer[i] ^ buffer[i % 4] ^ DecodeStateA.offset * mixKey);
            }
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    /**
     * Identical to the decode in ReceiverRegistrar apart from using this class's xorKey; it holds
     * the same DecodeStateB lock.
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
