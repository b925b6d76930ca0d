/*
 * Wraps android.util.Log: log writes debug entries, while info, warn and error write their own
 * levels; overloads taking a Throwable append its stack trace.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.util.Log;

final class Logger {
    private Logger() {
    }

    static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Used by BridgeLogger.log for debug output with an error attached.
     */
    static void log(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    static void info(String tag, String message) {
        Log.i(tag, message);
    }

    static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    static void error(String tag, String message) {
        Log.e(tag, message);
    }

    static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
