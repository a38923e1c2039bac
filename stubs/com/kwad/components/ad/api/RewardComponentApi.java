// Stand-in for the Kuaishou ad SDK class RewardComponentApi (members from its callers).
package com.kwad.components.ad.api;

public interface RewardComponentApi {
}
