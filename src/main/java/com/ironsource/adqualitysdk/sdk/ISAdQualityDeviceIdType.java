package com.ironsource.adqualitysdk.sdk;

// No constant of this type is named in this source.
public enum ISAdQualityDeviceIdType {
}
