// Stand-in for the Pangle ad SDK class CacheResult (members from its callers).
package com.bytedance.sdk.component.adexpress.cache.model;

public class CacheResult {
    public CacheResult() {
    }
    public void setSourceType(int p0) { this.vSourceType = p0; }
    private int vSourceType;
}
