// Stand-in for the Pangle ad SDK class KeyValueStore (members from its callers); the same store as component.storage's.
package com.bytedance.sdk.component.store;

public class KeyValueStore extends com.bytedance.sdk.component.storage.KeyValueStore {
    public KeyValueStore() {
    }
}
