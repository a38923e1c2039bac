// Stand-in for the Kuaishou ad SDK class TipsHeightProvider (members from its callers).
package com.kwad.components.ad.reward.listener;

public interface TipsHeightProvider {
}
