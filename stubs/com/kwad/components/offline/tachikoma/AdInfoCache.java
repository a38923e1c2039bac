// Stand-in for the Kuaishou ad SDK class AdInfoCache (members from its callers).
package com.kwad.components.offline.tachikoma;

public class AdInfoCache {
    public AdInfoCache() {
    }
    public AdInfoCache(com.kwad.sdk.core.webview.bridge.JsBridgeHandler handler) {
    }
}
