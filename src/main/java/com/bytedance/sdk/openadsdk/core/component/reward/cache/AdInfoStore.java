/*
 * Persists AdSlot objects in a shared key-value store as one JSON string per key and reads them
 * back. Both directions swallow every Throwable, so a failure shows up only as a null result or a
 * skipped write.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.store.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.storage.StoreFactory;
import com.bytedance.sdk.openadsdk.core.cache.JsonHelper;
import com.bytedance.sdk.openadsdk.model.ad.slot.AdSlot;
import com.common.decrypt_string;

public class AdInfoStore {
    private static final KeyValueStore storage = StoreFactory.getStore(decrypt_string.decrypt(new int[]{53939, 213, 198, 223, 223, 236, 193, 214, 196, 210, 193, 215, 236, 210, 215, 192, 223, 220, 199}));
    public AdSlot load(String key) {
        try {
            // A missing key hands null to the parser. Whatever the parser returns becomes the
            // result, and any exception it throws becomes null.
            return JsonHelper.parseAdSlot(storage.getString(key, (String) null));
        } catch (Throwable ignored) {
        }
        return null;
    }
    public void save(String key, AdSlot value) {
        try {
            // A null slot or an empty key is dropped without writing anything.
            if (value != null && !TextUtils.isEmpty(key)) {
                String json = JsonHelper.toJson(value, key).toString();
                storage.putString(key, json);
            }
        } catch (Throwable ignored) {
        }
    }
}
