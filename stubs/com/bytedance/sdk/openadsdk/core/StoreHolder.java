// Stand-in for the Pangle ad SDK class StoreHolder (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class StoreHolder {
    private static final com.bytedance.sdk.component.storage.KeyValueStore STORE = new com.bytedance.sdk.component.storage.KeyValueStore();
    public StoreHolder() {
    }
    public static com.bytedance.sdk.component.storage.KeyValueStore getStore() { return STORE; }
}
