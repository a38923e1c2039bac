// Stand-in for the vivo ad SDK class FullScreenVideoAdListenerWrapper (members from its callers).
package com.ae.ks.fullscreen;

public class FullScreenVideoAdListenerWrapper implements com.kwad.sdk.api.KsLoadManager.FullScreenVideoAdListener {
    public FullScreenVideoAdListenerWrapper() {
    }
    public FullScreenVideoAdListenerWrapper(com.kwad.sdk.api.KsLoadManager.FullScreenVideoAdListener delegate, java.lang.String posId) {
    }
}
