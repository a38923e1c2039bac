// Stand-in for the Pangle ad SDK class StoreFactory (members from its callers).
package com.bytedance.sdk.openadsdk.core.storage;

public class StoreFactory {
    public StoreFactory() {
    }
    public static com.bytedance.sdk.component.store.KeyValueStore getStore(String p0) { return null; }
}
