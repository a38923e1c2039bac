// Stand-in for the Kuaishou ad SDK class DisplayState (members from its callers).
package com.kwad.components.ad.reward.webjs;

public class DisplayState {
    public DisplayState() {
    }
}
