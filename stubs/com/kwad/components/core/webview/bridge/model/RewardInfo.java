// Stand-in for the Kuaishou ad SDK class RewardInfo (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class RewardInfo {
    public int rewardTime;
    public RewardInfo() {
    }
}
