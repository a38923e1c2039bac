// Stand-in for the Kuaishou ad SDK class RewardInfo (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class RewardInfo {
    public RewardInfo() {
    }
}
