// Stand-in for the vivo ad SDK class InterstitialAdListenerWrapper (members from its callers).
// @gen
package com.ae.ks.interstitial;

public class InterstitialAdListenerWrapper {
    public InterstitialAdListenerWrapper() {
    }
    public InterstitialAdListenerWrapper(com.kwad.sdk.api.KsLoadManager.InterstitialAdListener p0, java.lang.String p1) {
    }
}
