// Stand-in for the Kuaishou ad SDK class ProxyCacheServer (members from its callers).
package com.kwad.sdk.core.videocache;

public class ProxyCacheServer {
    public ProxyCacheServer() {
    }
    public static class Builder {
        public Builder() {
        }
        public Builder(android.content.Context context) {
        }
        public com.kwad.sdk.core.videocache.ProxyCacheServer.Builder.MaxCacheSize maxCacheSize(int maxSize) { return null; }
        public static class MaxCacheSize {
            public MaxCacheSize() {
            }
            public com.kwad.sdk.core.videocache.ProxyCacheServer.Builder.MaxCacheSize.PrimaryOption primaryOption(int option) { return null; }
            public static class PrimaryOption {
                public PrimaryOption() {
                }
                public com.kwad.sdk.core.videocache.ProxyCacheServer.Builder.MaxCacheSize.PrimaryOption.SecondaryOption secondaryOption(int option) { return null; }
                public static class SecondaryOption {
                    public SecondaryOption() {
                    }
                    public com.kwad.sdk.core.videocache.ProxyCacheServer build() { return null; }
                }
            }
        }
    }
}
