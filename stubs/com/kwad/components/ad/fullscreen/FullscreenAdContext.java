// Stand-in for the Kuaishou ad SDK class FullscreenAdContext (members from its callers).
package com.kwad.components.ad.fullscreen;

public class FullscreenAdContext {
    public boolean delayAttach;
    public FullscreenAdContext() {
    }
    public com.kwad.sdk.core.response.model.AdInfo getAdInfo() { return null; }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public boolean isExpandMode() { return false; }
}
