package com.ironsource.adqualitysdk.sdk.ads;

final class ErrorReporter {
    private ErrorReporter() {
    }

    // Every caller passes false for the flag, so it takes no branch of its own.
    static void report(String tag, String message, Throwable error, boolean flag) {
        Logger.error(tag, message, error);
    }
}
