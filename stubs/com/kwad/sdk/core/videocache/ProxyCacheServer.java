// Stand-in for the Kuaishou ad SDK class ProxyCacheServer (members from its callers).
// @gen
package com.kwad.sdk.core.videocache;

public class ProxyCacheServer {
    public ProxyCacheServer() {
    }
    public static class Builder {
        public Builder() {
        }
        public Builder(android.content.Context p0) {
        }
    }
}
