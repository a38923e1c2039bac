// Stand-in for the vivo ad SDK class AdInteractionListener (members from its callers).
package com.ae.ks.interstitial;

public class AdInteractionListener {
    public AdInteractionListener() {
    }
}
