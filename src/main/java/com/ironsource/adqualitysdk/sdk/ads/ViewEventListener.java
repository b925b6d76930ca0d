/*
 * Declares two callbacks, each taking the View concerned.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

interface ViewEventListener {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
