package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

import java.util.List;

// Implemented by the caller that sends tracked events on.
public interface EventTracker {
    void track(String event, List<JSONObject> data);
}
