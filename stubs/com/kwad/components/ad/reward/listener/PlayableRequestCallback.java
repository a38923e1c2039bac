// Stand-in for the Kuaishou ad SDK class PlayableRequestCallback (members from its callers).
package com.kwad.components.ad.reward.listener;

public class PlayableRequestCallback {
    public PlayableRequestCallback() {
    }
}
