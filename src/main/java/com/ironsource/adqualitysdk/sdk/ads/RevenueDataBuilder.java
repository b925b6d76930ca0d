/*
 * Collects four revenue fields through setters in any order; build writes them into a new
 * JSONObject under the keys custom, revenue, mediationNetwork and placement.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONException;
import org.json.JSONObject;

final class RevenueDataBuilder {
    private boolean custom;
    private double revenue;
    private String mediationNetwork;
    private String placement;

    void setCustom(boolean custom) {
        this.custom = custom;
    }

    void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    void setMediationNetwork(String mediationNetwork) {
        this.mediationNetwork = mediationNetwork;
    }

    void setPlacement(String placement) {
        this.placement = placement;
    }

    JSONObject build() {
        JSONObject json = new JSONObject();
        try {
            json.put("custom", custom);
            // put throws for a NaN or infinite revenue; the catch below then logs, and the
            // returned object holds only custom.
            json.put("revenue", revenue);
            json.put("mediationNetwork", mediationNetwork);
            // JSONObject.put with a null value removes the key, so an unset network or placement
            // is left out instead of written as null.
            json.put("placement", placement);
        } catch (JSONException e) {
            Logger.error(RevenueDataBuilder.class.getSimpleName(), "revenue", e);
        }
        return json;
    }
}
