// Stand-in for the Kuaishou ad SDK class PlayableStateListener (members from its callers).
package com.kwad.components.ad.reward.listener;

public interface PlayableStateListener {
}
