/*
 * Turns one MotionEvent into a LayoutState of its x and y, truncated to int, plus its down and
 * event times, and hands that to TouchOverlayManager.updateLayoutState.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.MotionEvent;

final class TouchDispatchTask extends Task {
    private final TouchOverlayManager manager;
    private final MotionEvent event;

    TouchDispatchTask(TouchOverlayManager manager, MotionEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public final void run() {
        TouchOverlayManager.updateLayoutState(manager, new LayoutState((int) event.getX(), (int) event.getY(),
                event.getDownTime(), event.getEventTime()));
        // The event is recycled once its values are read, so this task owns it and nothing may use
        // it afterwards.
        event.recycle();
    }
}
