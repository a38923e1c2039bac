// Stand-in for the Kuaishou ad SDK class AdPreloadHelper (members from its callers).
package com.kwad.components.ad.preload;

public class AdPreloadHelper {
    public AdPreloadHelper() {
    }
    public static void preload(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1, com.kwad.sdk.core.response.model.AdVideoPreCacheConfig p2, com.kwad.components.ad.preload.PreloadCallback p3) {}
}
