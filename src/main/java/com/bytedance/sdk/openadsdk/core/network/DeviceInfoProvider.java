/*
 * Implements LoadCallback as a fixed configuration source for the network layer. It returns
 * constant SDK version, channel, server list, app id and app name, takes the device id from
 * DeviceIds, and keeps key-value settings in a KeyValueStore opened through CacheFactory under
 * configKey. getValue and saveValues ignore their Context arguments and use that one store.
 */
package com.bytedance.sdk.openadsdk.core.network;

import android.content.Context;
import android.location.Address;

import com.bytedance.sdk.component.config.LoadCallback;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.cache.CacheFactory;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.DeviceIds;
import com.common.decrypt_string;

import java.util.Map;

public class DeviceInfoProvider implements LoadCallback {
    private Context context;
    public String configKey = decrypt_string.decrypt(new int[]{59753, 26, 25, 54, 4, 28, 5, 29, 0, 54, 29, 29, 8, 13, 7, 12, 29, 54, 10, 6, 7, 15, 0, 14});
    /**
     * Opened at construction from configKey; Java runs field initializers in declaration order, so
     * configKey must stay declared above this line or the store would be opened with a null key.
     */
    public KeyValueStore config = CacheFactory.getStore(configKey);

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getSdkVersionCode() {
        return SdkConstants.versionCode;
    }

    @Override
    public String getChannel() {
        return decrypt_string.decrypt(new int[]{44318, 127, 112, 122, 108, 113, 119, 122});
    }

    @Override
    public String[] getServerList() {
        // Three fixed hosts, returned as a new array on every call.
        return new String[]{
                decrypt_string.decrypt(new int[]{58122, 126, 100, 105, 57, 39, 104, 96, 102, 109, 115, 36, 112, 99, 96, 99, 111, 107, 122, 99, 36, 105, 101, 103}),
                decrypt_string.decrypt(new int[]{16210, 38, 60, 49, 97, 127, 51, 62, 59, 33, 49, 99, 124, 40, 59, 56, 59, 55, 51, 34, 59, 124, 49, 61, 63}),
                decrypt_string.decrypt(new int[]{42322, 38, 60, 49, 97, 127, 51, 62, 59, 55, 49, 96, 124, 40, 59, 56, 59, 55, 51, 34, 59, 124, 49, 61, 63}),
        };
    }

	@Override
    public int getAppId() {
        // Parsed from a constant string on each call rather than stored.
        return Integer.parseInt(decrypt_string.decrypt(new int[]{3167, 110, 108, 104, 110}));
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getDeviceId() {
        return DeviceIds.getDeviceId();
    }

    @Override
    public String getAppName() {
        return decrypt_string.decrypt(new int[]{37439, 80, 79, 90, 81, 94, 91, 76, 91, 84});
    }

    @Override
    public String getValue(Context context, String key, String defaultVal) {
        return config.getString(key, defaultVal);
    }

    @Override
    public void saveValues(Context context, Map<String, ?> store) {
        try {
            // A null map writes nothing.
            if (store == null) {
                return;
            }
            // Only Integer, Long, Float, Boolean and String values are written; others, such as
            // Double or null, are skipped silently.
            for (Map.Entry<String, ?> entry : store.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    config.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    config.putLong(entry.getKey(), (Long) value);
                } else if (value instanceof Float) {
                    config.putFloat(entry.getKey(), (Float) value);
                } else if (value instanceof Boolean) {
                    config.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof String) {
                    config.putString(entry.getKey(), (String) value);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public Address getAddress(Context context) {
        // Always null, so no location is supplied.
        return null;
    }
}
