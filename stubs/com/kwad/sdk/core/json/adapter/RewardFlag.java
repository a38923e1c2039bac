// Stand-in for the Kuaishou ad SDK class RewardFlag (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class RewardFlag {
    public RewardFlag() {
    }
}
