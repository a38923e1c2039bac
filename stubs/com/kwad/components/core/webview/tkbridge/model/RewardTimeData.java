// Stand-in for the Kuaishou ad SDK class RewardTimeData (members from its callers).
package com.kwad.components.core.webview.tkbridge.model;

public class RewardTimeData {
    public java.lang.Object rewardTime;
    public RewardTimeData() {
    }
}
