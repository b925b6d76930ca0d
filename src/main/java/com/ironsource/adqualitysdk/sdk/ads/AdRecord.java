package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.List;

// The items processed into this record.
final class AdRecord {
    final List<AdItem> items = new ArrayList<>();
}
