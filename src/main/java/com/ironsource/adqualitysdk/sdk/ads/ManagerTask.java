/*
 * Holds a reference to one AdManager, fixed at construction.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class ManagerTask {
    final AdManager manager;

    ManagerTask(AdManager manager) {
        this.manager = manager;
    }
}
