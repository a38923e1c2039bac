// Stand-in for the Kuaishou ad SDK class PlayableController (members from its callers).
package com.kwad.components.core.playable;

public class PlayableController {
    public PlayableController() {
    }
    public void addListener(com.kwad.components.ad.reward.webjs.PlayableJsHandler listener) {}
    public void removeListener(com.kwad.components.ad.reward.webjs.PlayableJsHandler listener) {}
}
