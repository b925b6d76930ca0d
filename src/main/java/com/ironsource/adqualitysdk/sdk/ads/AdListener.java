/*
 * Callback that AdBridge invokes each time its toggle turns ready on.
 */
package com.ironsource.adqualitysdk.sdk.ads;

interface AdListener {
    void onComplete();
}
