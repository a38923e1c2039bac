// Stand-in for the vivo anti-fraud module's server id settings (retry limit, active flag).
package com.vivo.mobilead.antifraud.config;

public class ServerIdInfo {

    private final int retryLimit;
    private final boolean active;

    public ServerIdInfo(int retryLimit, boolean active) {
        this.retryLimit = retryLimit;
        this.active = active;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public boolean isActive() {
        return active;
    }
}
