package com.vivo.unionsdk.cache;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.ConfigManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Write-through store: a memory map in front of ConfigManager. The map only holds values written
 * through this instance.
 */
public class PropertyStore {
    private Context context;

    private Map<String, String> cache = new HashMap<>();

    public PropertyStore(Context context) {
        this.context = context;
    }

    public void saveAll(Map<String, String> map) {
        if (map != null) {
            // Batching the writes keeps a multi-key update grouped as one ConfigManager
            // transaction.
            ConfigManager.getInstance(context).beginTransaction();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
            ConfigManager.getInstance(context).endTransaction();
        }
    }

    /**
     * save value if key is not empty and value differs from the one held in memory
     */
    public void put(String key, String value) {
        // An unchanged value is not written again. A null value for a new key equals the missing
        // entry, so it is skipped.
        if (!TextUtils.isEmpty(key) && !TextUtils.equals(value, cache.get(key))) {
            cache.put(key, value);
            ConfigManager.getInstance(context).putValue(key, value);
        }
    }

    /**
     * load value from memory if it is not empty,
     * else load it from ConfigManager.
     */
    public String get(String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return decrypt_string.decrypt(new int[]{47794});
        }
        String value = cache.get(key);
        // An empty string kept in memory is treated as missing, so the persisted value or the
        // default wins.
        if (TextUtils.isEmpty(value)) {
            value = ConfigManager.getInstance(context).getValue(key, defaultValue);
        }
        return value;
    }
}
