package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class OverlayLayout extends RelativeLayout {
    private TouchOverlayManager manager;

    OverlayLayout(TouchOverlayManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        TouchOverlayManager.forwardTouch(this.manager, ev);
        return super.onInterceptTouchEvent(ev);
    }
}
