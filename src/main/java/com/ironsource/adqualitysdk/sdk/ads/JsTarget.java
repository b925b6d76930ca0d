package com.ironsource.adqualitysdk.sdk.ads;

// Implemented by every proxy that ReflectUtils.createProxy makes: the object the proxy stands for.
public interface JsTarget {
    Object getValue();
}
