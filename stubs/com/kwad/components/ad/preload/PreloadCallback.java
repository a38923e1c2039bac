// Stand-in for the Kuaishou ad SDK class PreloadCallback (members from its callers).
package com.kwad.components.ad.preload;

public class PreloadCallback {
    public PreloadCallback() {
    }
    public void onPreloadFinished() {}
}
