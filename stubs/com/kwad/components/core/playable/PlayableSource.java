// Stand-in for the Kuaishou ad SDK class PlayableSource (members from its callers).
package com.kwad.components.core.playable;

public class PlayableSource {
    public PlayableSource() {
    }
}
