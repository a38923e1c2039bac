// Stand-in for the Kuaishou ad SDK class PlayEndPageListenerAdapter (members from its callers).
package com.kwad.components.ad.reward.listener;

public class PlayEndPageListenerAdapter implements com.kwad.components.ad.reward.listener.PlayEndPageListener {
    public PlayEndPageListenerAdapter() {
    }
    public void onPlayEndPageShow() {}
}
