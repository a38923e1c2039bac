// Stand-in for the Kuaishou ad SDK class AdInfoCache (members from its callers).
package com.kwad.components.core.cache;

public class AdInfoCache {
    private static volatile com.kwad.components.core.cache.ServerTimeSource config;
    public AdInfoCache() {
    }
    public static void applyConfig(com.kwad.components.core.cache.ServerTimeSource newConfig) {
        config = newConfig;
    }
    public static com.kwad.components.core.cache.ServerTimeSource getConfig() {
        return config;
    }
}
