/*
 * A task that, when run, passes the stored AdResponse to AdCallback.report with null as the second
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class ResponseDelivery extends Task {
    private final AdCallback callback;
    private final AdResponse response;

    ResponseDelivery(AdCallback callback, AdResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        callback.report(response, null);
    }
}
