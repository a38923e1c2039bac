// Stand-in for the Kuaishou ad SDK class TipsHeightProvider (members from its callers).
// @gen
package com.kwad.components.ad.reward.listener;

public interface TipsHeightProvider {
}
