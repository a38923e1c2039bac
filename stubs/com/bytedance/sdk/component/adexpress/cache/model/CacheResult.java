// Stand-in for the Pangle ad SDK class CacheResult (members from its callers).
package com.bytedance.sdk.component.adexpress.cache.model;

public class CacheResult {
    public CacheResult() {
    }
    public void setResponse(android.webkit.WebResourceResponse p0) { this.vResponse = p0; }
    public void setSourceType(int p0) { this.vSourceType = p0; }
    private android.webkit.WebResourceResponse vResponse;
    private int vSourceType;
}
