// Stand-in for the vivo ad SDK class FullScreenVideoAdInteractionListener (members from its callers).
package com.ae.ks.fullscreen;

public class FullScreenVideoAdInteractionListener {
    public FullScreenVideoAdInteractionListener() {
    }
}
