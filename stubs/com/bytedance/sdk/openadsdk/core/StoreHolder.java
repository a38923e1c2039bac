// Stand-in for the Pangle ad SDK class StoreHolder (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class StoreHolder {
    public StoreHolder() {
    }
    public static com.bytedance.sdk.component.storage.KeyValueStore getStore() { return null; }
}
