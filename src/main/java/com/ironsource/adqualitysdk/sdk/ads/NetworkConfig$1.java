package com.ironsource.adqualitysdk.sdk.ads;

final class NetworkConfig$1 implements JsonUtil.Converter<String> {
    @Override
    public String convert(Object value) {
        return String.valueOf(value);
    }
}
