// Stand-in for the Kuaishou ad SDK class CharDecoderState (members from its callers).
package com.kwad.components.ad.reward.listener;

public class CharDecoderState extends PlayStateListener {
    public CharDecoderState() {
    }
    public void onPageStateChanged() {}
}
