package com.ironsource.adqualitysdk.sdk.ads;

import org.json.JSONObject;

final class NetworkConfig$2 implements JsonUtil.Converter<AdUnitConfig> {
    @Override
    public AdUnitConfig convert(Object value) {
        return new AdUnitConfig((JSONObject) value);
    }
}
