// Stand-in for the Kuaishou ad SDK class PlayStateListener (members from its callers).
package com.kwad.components.ad.reward.presenter.tkcontainer;

public class PlayStateListener {
    public PlayStateListener() {
    }
}
