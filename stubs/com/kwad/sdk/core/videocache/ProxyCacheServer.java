// Stand-in for the Kuaishou ad SDK class ProxyCacheServer (members from its callers).
package com.kwad.sdk.core.videocache;

public class ProxyCacheServer {
    public ProxyCacheServer() {
    }
    public static class Builder {
        public Builder() {
        }
        public Builder(android.content.Context p0) {
        }
        public com.kwad.sdk.core.videocache.ProxyCacheServer.Builder.MaxCacheSize maxCacheSize(int p0) { return null; }
        public static class MaxCacheSize {
            public MaxCacheSize() {
            }
            public com.kwad.sdk.core.videocache.ProxyCacheServer.Builder.MaxCacheSize.PrimaryOption primaryOption(int p0) { return null; }
            public static class PrimaryOption {
                public PrimaryOption() {
                }
                public com.kwad.sdk.core.videocache.ProxyCacheServer.Builder.MaxCacheSize.PrimaryOption.SecondaryOption secondaryOption(int p0) { return null; }
                public static class SecondaryOption {
                    public SecondaryOption() {
                    }
                    public com.kwad.sdk.core.videocache.ProxyCacheServer build() { return null; }
                }
            }
        }
    }
}
