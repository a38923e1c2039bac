// Stand-in for the Kuaishou ad SDK class RewardCheckMonitorInfo (members from its callers).
package com.kwad.components.ad.reward.check;

public class RewardCheckMonitorInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public int checkType;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public int enviType;
    public java.lang.String errorMsg;
    public long posId;
    public int requestStatus;
    public RewardCheckMonitorInfo() {
    }
}
