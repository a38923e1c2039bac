// Stand-in for the Pangle ad SDK class StorageProvider (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class StorageProvider {
    private static final com.bytedance.sdk.component.storage.KeyValueStore STORE = new com.bytedance.sdk.component.storage.KeyValueStore();
    public StorageProvider() {
    }
    public static com.bytedance.sdk.component.storage.KeyValueStore getStore() { return STORE; }
}
