/*
 * A one-shot listener that removes itself from the handler's bridge, then passes its stored item
 * and record to the manager's processItem.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class CompletionCallback implements AdListener {
    private ManagerTask outer;
    private AdItem item;
    private AdRecord record;

    CompletionCallback(ManagerTask outer, AdItem item, AdRecord record) {
        this.outer = outer;
        this.item = item;
        this.record = record;
    }

    @Override
    public void onComplete() {
        // Removal comes before processing, so later bridge events do not call processItem again
        // for this item.
        outer.manager.requestHandler.getBridge().removeListener(this);
        outer.manager.processItem(item, record);
    }
}
