package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONException;
import org.json.JSONObject;

final class ReportManager {
    interface Callback {
        void onReport(JSONObject report);
    }

    // A copy of base, or an empty object; the flags choose nothing in this source.
    JSONObject createJsonObject(JSONObject base, boolean first, boolean second, boolean third) {
        if (base == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(base.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
