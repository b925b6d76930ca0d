package com.ironsource.adqualitysdk.sdk.ads;

// The last touch recorded on an ad screen.
public final class LayoutState {
    public final int x;
    public final int y;
    public final long downTime;
    public final long eventTime;

    LayoutState(int x, int y, long downTime, long eventTime) {
        this.x = x;
        this.y = y;
        this.downTime = downTime;
        this.eventTime = eventTime;
    }
}
