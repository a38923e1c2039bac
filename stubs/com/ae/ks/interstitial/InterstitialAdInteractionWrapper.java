// Stand-in for the vivo ad SDK class InterstitialAdInteractionWrapper (members from its callers).
package com.ae.ks.interstitial;

public class InterstitialAdInteractionWrapper extends com.ae.ks.interstitial.AdInteractionListener {
    public InterstitialAdInteractionWrapper() {
    }
    public InterstitialAdInteractionWrapper(com.ae.ks.interstitial.AdInteractionListener p0, java.lang.String p1) {
    }
}
