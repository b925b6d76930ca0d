/*
 * Appends processed items to a record's list; also holds a request handler and pending tasks.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.List;

final class AdManager {
    final List<Runnable> pending = new ArrayList<>();
    final AdRequestHandler requestHandler;

    AdManager(AdRequestHandler requestHandler) {
        this.requestHandler = requestHandler;
    }

    /**
     * Duplicates are appended again.
     */
    void processItem(AdItem item, AdRecord record) {
        record.items.add(item);
    }
}
