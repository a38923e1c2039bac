// Stand-in for the Kuaishou ad SDK class KsAdLoadManager (members from its callers).
package com.kwad.components.ad;

public class KsAdLoadManager {
    private static final com.kwad.components.ad.KsAdLoadManager INSTANCE = new com.kwad.components.ad.KsAdLoadManager();
    private final java.util.List<java.lang.Object> loadedAds = new java.util.concurrent.CopyOnWriteArrayList<>();
    public KsAdLoadManager() {
    }
    public void addAds(java.util.ArrayList p0) { loadedAds.addAll(p0); }
    public void addLoadedAds(java.util.List p0) { loadedAds.addAll(p0); }
    public java.util.List<java.lang.Object> getLoadedAds() { return loadedAds; }
    public static com.kwad.components.ad.KsAdLoadManager getInstance() { return INSTANCE; }
    public void loadAd(com.kwad.components.core.request.model.AdLoadRequest p0) {
        com.kwad.components.core.cache.AdLoadManager.getInstance().load(p0);
    }
}
