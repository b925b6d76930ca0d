/*
 * Finds the Activity that a view belongs to.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

final class ActivityUtils {
    private ActivityUtils() {
    }

    static Activity getActivity(View view) {
        Context context = view.getContext();
        // Unwraps getBaseContext layers; null comes back when the chain ends in a non-wrapper
        // context without passing an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
