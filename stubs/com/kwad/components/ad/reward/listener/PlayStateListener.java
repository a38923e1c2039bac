// Stand-in for the Kuaishou ad SDK class PlayStateListener (members from its callers).
package com.kwad.components.ad.reward.listener;

public class PlayStateListener {
    public PlayStateListener() {
    }
}
