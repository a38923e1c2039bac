// Stand-in for the Kuaishou ad SDK class RewardWebCallback (members from its callers).
package com.kwad.components.ad.reward.webjs;

public interface RewardWebCallback {
}
