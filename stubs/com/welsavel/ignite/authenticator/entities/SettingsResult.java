// Stand-in for the Ignite authenticator's remote settings result.
package com.welsavel.ignite.authenticator.entities;

public class SettingsResult {
    public final boolean enabled;
    public final String message;

    public SettingsResult(boolean enabled, String message) {
        this.enabled = enabled;
        this.message = message;
    }
}
