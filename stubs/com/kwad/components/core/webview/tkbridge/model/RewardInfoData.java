// Stand-in for the Kuaishou ad SDK class RewardInfoData (members from its callers).
package com.kwad.components.core.webview.tkbridge.model;

public class RewardInfoData {
    public java.lang.Object rewardInfo;
    public RewardInfoData() {
    }
}
