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
    private static long xorKey = 1166712532407376944L;
    private static long mixKey = 6508386964836162058L;

    final EventTracker settings;
    boolean reported;

    public RevenueReporter(EventTracker settings) {
        this.settings = settings;
        LifecycleRegistry.getInstance().register(new ReportStateListener() {
            @Override
            public boolean isReported() {
                return reported;
            }
        });
    }

    public final void reportRevenue(final ISAdQualityCustomMediationRevenue revenue) {
        int i = flowState + 97;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            boolean valid = validateRevenue(revenue);
            // Always throws ArithmeticException.
            int unused = 80 / 0;
            if (!valid) {
                int i2 = flowState + 97;
                flowCounter = i2 % 128;
                return;
            }
        } else if (!validateRevenue(revenue)) {
            int i1 = flowState + 97;
            flowCounter = i1 % 128;
            return;
        }

        BackgroundExecutor.execute(new Task() {
            private static long taskKey = 5351036935430526506L;
            private static int taskCounter = 1;
            private static int taskState;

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
                int i5 = taskState + 29;
                taskCounter = i5 % 128;
                RevenueReporter.this.settings.track(
                        decodeTaskString("", -16753427 - Color.rgb(0, 0, 0)).intern(),
                        Collections.singletonList(buildRevenueJson(revenue)));
                reported = true;
                int i7 = taskCounter + 93;
                taskState = i7 % 128;
            }
        }, ExecutorProvider.getInstance().getExecutor());
        int i3 = flowState + 3;
        flowCounter = i3 % 128;
        int i4 = flowState + 97;
        flowCounter = i4 % 128;
    }

    private boolean validateRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue != null) {
            int i = flowState + 99;
            flowCounter = i % 128;
            if (revenue.getRevenue() < 0) {
                Logger.log(decodeMixed("", android.os.Process.getGidForName("") + 1).intern(),
                        decodeMixed("", View.MeasureSpec.getSize(0)).intern());
                return false;
            }
            if (!hasNetworkName(revenue.getMediationNetwork())) {
                int i2 = flowCounter + 65;
                flowState = i2 % 128;
                Logger.log(decodeMixed("", View.getDefaultSize(0, 0)).intern(),
                        decodeMixed("", Gravity.getAbsoluteGravity(0, 0)).intern());
                int i4 = flowState + 35;
                flowCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    throw null;
                }
                return false;
            }

            if (!isSupportedAdType(revenue.getAdType())) {
                int i2 = flowCounter + 73;
                flowState = i2 % 128;
                String tag;
                int messageSeed;
                if (i2 % 2 != 0) {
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
        int i = flowCounter + 15;
        flowState = i % 128;
        return false;
    }

    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        int i = flowCounter + 125;
        flowState = i % 128;
        if (adType == ISAdQualityAdType.INTERSTITIAL ||
                adType == ISAdQualityAdType.VIDEO) {
            return true;
        }
        int i2 = flowCounter + 17;
        flowState = i2 % 128;
        if (adType == ISAdQualityAdType.REWARDED_VIDEO ||
                adType == ISAdQualityAdType.REWARDED) {
            return true;
        }
        return false;
    }

    private static boolean hasNetworkName(ISAdQualityMediationNetwork mediationNetwork) {
        int counter = flowCounter;
        int i1 = counter + 5;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            // Always throws ArithmeticException.
            int unused = 42 / 0;
        }
        if (mediationNetwork == null) {
            return false;
        }
        counter += 65;
        flowState = counter % 128;
        String name = networkName(mediationNetwork);
        if (counter % 2 != 0) {
            throw null;
        }
        return !TextUtils.isEmpty(name);
    }

    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        JSONObject json = getBuilder(revenue).build();
        int i = flowState + 1;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            // Always throws ArithmeticException.
            int unused = 81 / 0;
        }
        return json;
    }

    private static RevenueDataBuilder getBuilder(ISAdQualityCustomMediationRevenue revenue) {
        RevenueDataBuilder builder = new RevenueDataBuilder();
        builder.setCustom(true);
        builder.setRevenue(revenue.getRevenue());
        builder.setMediationNetwork(networkName(revenue.getMediationNetwork()));
        builder.setPlacement(revenue.getPlacement());
        return builder;
    }

    private static String networkName(ISAdQualityMediationNetwork network) {
        int i = flowCounter + 103;
        flowState = i % 128;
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
            int i3 = flowState + 5;
            flowCounter = i3 % 128;
            String selfMediated = decode("", View.MeasureSpec.getSize(0) + 11503).intern();
            int i5 = flowCounter + 55;
            flowState = i5 % 128;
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
