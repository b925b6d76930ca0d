package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class OverlayLayout extends RelativeLayout {
    private TouchOverlayManager analyser;

    OverlayLayout(TouchOverlayManager analyser, Context context) {
        super(context);
        this.analyser = analyser;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        TouchOverlayManager.forwardTouch(this.analyser, ev);
        return super.onInterceptTouchEvent(ev);
    }
}
