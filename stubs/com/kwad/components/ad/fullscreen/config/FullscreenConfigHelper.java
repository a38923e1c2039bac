// Stand-in for the Kuaishou ad SDK class FullscreenConfigHelper (members from its callers).
package com.kwad.components.ad.fullscreen.config;

public class FullscreenConfigHelper {
    public FullscreenConfigHelper() {
    }
    public static int getDailyShowLimit() { return 0; }
}
