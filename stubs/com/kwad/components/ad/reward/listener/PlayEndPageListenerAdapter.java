// Stand-in for the Kuaishou ad SDK class PlayEndPageListenerAdapter (members from its callers).
// @gen
package com.kwad.components.ad.reward.listener;

public class PlayEndPageListenerAdapter {
    public PlayEndPageListenerAdapter() {
    }
    public void onPlayEndPageShow() {}
}
