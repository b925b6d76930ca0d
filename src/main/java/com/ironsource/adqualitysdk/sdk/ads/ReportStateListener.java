/*
 * A lifecycle adapter that subclasses extend to also answer isReported.
 */
package com.ironsource.adqualitysdk.sdk.ads;

abstract class ReportStateListener extends ActivityLifecycleAdapter {
    abstract boolean isReported();
}
