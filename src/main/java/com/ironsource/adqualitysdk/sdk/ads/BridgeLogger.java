/*
 * Passes bridge log messages to Logger as debug or error entries, tagged with the function name.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class BridgeLogger {
    private BridgeLogger() {
    }

    static void log(String functionName, String message, Throwable error) {
        Logger.log(functionName, message, error);
    }

    static void logError(String functionName, String message, Throwable error) {
        Logger.error(functionName, message, error);
    }
}
