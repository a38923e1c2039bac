// Stand-in for the Kuaishou ad SDK class PlayEndPageListener (members from its callers).
package com.kwad.components.ad.reward.listener;

public interface PlayEndPageListener {
    default int getPriority() { return 0; }
}
