/*
 * Holds one JSON object, stored as given at construction.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

final class ConfigItem {
    private final JSONObject json;

    ConfigItem(JSONObject json) {
        this.json = json;
    }
}
