// Stand-in for the Pangle ad SDK class BaseResourceCache (members from its callers).
package com.bytedance.sdk.component.adexpress.template.cache;

public class BaseResourceCache {
    public BaseResourceCache() {
    }
    public java.io.File getCacheDir() { return null; }
}
