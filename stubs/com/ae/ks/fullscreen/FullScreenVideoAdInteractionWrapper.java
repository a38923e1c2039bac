// Stand-in for the vivo ad SDK class FullScreenVideoAdInteractionWrapper (members from its callers).
package com.ae.ks.fullscreen;

public class FullScreenVideoAdInteractionWrapper extends com.ae.ks.fullscreen.FullScreenVideoAdInteractionListener {
    public FullScreenVideoAdInteractionWrapper() {
    }
    public FullScreenVideoAdInteractionWrapper(com.ae.ks.fullscreen.FullScreenVideoAdInteractionListener p0, java.lang.String p1) {
    }
}
