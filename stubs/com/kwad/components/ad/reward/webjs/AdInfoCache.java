// Stand-in for the Kuaishou ad SDK class AdInfoCache (members from its callers).
package com.kwad.components.ad.reward.webjs;

public interface AdInfoCache {
    default void onPlayEndSignal() {}
}
