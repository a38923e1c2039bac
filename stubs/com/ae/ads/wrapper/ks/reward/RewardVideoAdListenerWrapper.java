// Stand-in for the vivo ad SDK class RewardVideoAdListenerWrapper (members from its callers).
package com.ae.ads.wrapper.ks.reward;

public class RewardVideoAdListenerWrapper implements com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener {
    public RewardVideoAdListenerWrapper() {
    }
    public RewardVideoAdListenerWrapper(com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener p0, java.lang.String p1) {
    }
}
