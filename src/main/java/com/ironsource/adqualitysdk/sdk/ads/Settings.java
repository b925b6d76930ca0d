/*
 * A process-wide singleton, created lazily under the class lock, that holds one flag read through
 * isEnabled.
 */
package com.ironsource.adqualitysdk.sdk.ads;

final class Settings {
    private static Settings instance;
    private boolean enabled;

    private Settings() {
    }

    static synchronized Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    // True stops touch capture; false unless set.
    boolean isEnabled() {
        return enabled;
    }
}
