// Stand-in for the Pangle ad SDK class CacheResult (members from its callers).
package com.bytedance.sdk.component.adexpress.cache.model;

public class CacheResult {
    public CacheResult() {
    }
    public void setResponse(android.webkit.WebResourceResponse response) { this.vResponse = response; }
    public void setSourceType(int sourceType) { this.vSourceType = sourceType; }
    private android.webkit.WebResourceResponse vResponse;
    private int vSourceType;
}
