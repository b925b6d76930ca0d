package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

final class NetworkConfig$5 implements JsonUtil.Converter<ConfigItem> {
    @Override
    public ConfigItem convert(Object value) {
        return new ConfigItem((JSONObject) value);
    }
}
