// Stand-in for the vivo ad SDK's tracking macro values of an ad.
package com.vivo.ad.model;

public class AdParams2 {
    private boolean enabled;
    private int primaryValue;
    private int secondaryValue;
    private int callUpMaxCount;
    private int callUpThreshold;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getPrimaryValue() {
        return primaryValue;
    }

    public void setPrimaryValue(int primaryValue) {
        this.primaryValue = primaryValue;
    }

    public int getSecondaryValue() {
        return secondaryValue;
    }

    public void setSecondaryValue(int secondaryValue) {
        this.secondaryValue = secondaryValue;
    }

    public int getCallUpMaxCount() {
        return callUpMaxCount;
    }

    public void setCallUpMaxCount(int callUpMaxCount) {
        this.callUpMaxCount = callUpMaxCount;
    }

    public int getCallUpThreshold() {
        return callUpThreshold;
    }

    public void setCallUpThreshold(int callUpThreshold) {
        this.callUpThreshold = callUpThreshold;
    }
}
