/*
 * Task that adds an overlay filling the root view group and then attaches a layout-change listener
 * to the root.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;
import android.view.ViewGroup;

final class OverlayAttachTask extends Task {
    private final ViewGroup root;
    private final OverlayLayout overlay;
    private final View.OnLayoutChangeListener listener;

    OverlayAttachTask(ViewGroup root, OverlayLayout overlay, View.OnLayoutChangeListener listener) {
        this.root = root;
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public final void run() {
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Removing first keeps a single registration if the same listener was already added to
        // this root.
        root.removeOnLayoutChangeListener(listener);
        root.addOnLayoutChangeListener(listener);
    }
}
