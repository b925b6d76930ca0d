/*
 * Declares one no-argument callback, drainPending, which returns nothing.
 */
package com.ironsource.adqualitysdk.sdk.ads;

interface ReadyListener {
    void drainPending();
}
