package com.ironsource.adqualitysdk.sdk.ads;

final class NetworkConfig$3 implements JsonUtil.Converter<BridgeCallback> {
    private final String name;

    NetworkConfig$3(String name) {
        this.name = name;
    }

    // No script engine here compiles a mapping into a function, so only a BridgeCallback value passes.
    @Override
    public BridgeCallback convert(Object value) {
        return value instanceof BridgeCallback ? (BridgeCallback) value : null;
    }
}
