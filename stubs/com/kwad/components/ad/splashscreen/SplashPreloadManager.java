// Stand-in for the Kuaishou ad SDK class SplashPreloadManager (members from its callers).
package com.kwad.components.ad.splashscreen;

public class SplashPreloadManager {
    public SplashPreloadManager() {
    }
    public static class PreLoadItem {
        public long cacheTime;
        public long expiredTime;
        public java.lang.String preloadId;
        public PreLoadItem() {
        }
    }
}
