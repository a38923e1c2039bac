// Stand-in for the Kuaishou ad SDK class AdInfoCache (members from its callers).
package com.kwad.components.ad.reward.presenter.preform;

public class AdInfoCache {
    public AdInfoCache() {
    }
}
