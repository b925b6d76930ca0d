/*
 * Forwards each click on a view to a Callback together with itself, so the receiver can tell which
 * listener fired.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

final class ViewListener implements View.OnClickListener {
    interface Callback {
        void onView(ViewListener listener, View view);
    }

    private final Callback callback;

    ViewListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onView(this, view);
    }
}
