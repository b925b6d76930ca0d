/*
 * Marks the lifecycle callbacks that LifecycleRegistry accepts for forwarding.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Application;

interface LifecycleCallbacks extends Application.ActivityLifecycleCallbacks {
}
