// Stand-in for the vivo ad SDK class InterstitialAdListenerWrapper (members from its callers).
package com.ae.ks.interstitial;

public class InterstitialAdListenerWrapper implements com.kwad.sdk.api.KsLoadManager.InterstitialAdListener {
    public InterstitialAdListenerWrapper() {
    }
    public InterstitialAdListenerWrapper(com.kwad.sdk.api.KsLoadManager.InterstitialAdListener p0, java.lang.String p1) {
    }
}
