/*
 * Stores and reads back a per-app string through the config object that ConfigProvider returns for
 * an appId, keyed by buildKey so that writer and reader use the same key. Both methods act only
 * when type is 1 and that config is non-null, and both swallow any exception.
 */
package com.bytedance.sdk.component.net.helper;

import android.content.Context;

import com.bytedance.sdk.component.config.ConfigProvider;
import com.common.decrypt_string;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigFetcher {

    public static void reportEvent(Context context, int type, String event, int appId) {
        try {
            Map<String, String> bizParams = new LinkedHashMap<>();
            // Any other type still reaches saveValues, but with an empty map.
            if (type == 1) {
                bizParams.put(buildKey(appId), event);
            }
            String tag = decrypt_string.decrypt(new int[]{6065, 252, 196, 221, 197, 216, 225, 195, 222, 210, 212, 194, 194, 247, 216, 221, 212, 228, 197, 216, 221, 194});
            Logger2.debug(tag, decrypt_string.decrypt(new int[]{10876, 15, 29, 10, 25, 56, 29, 8, 29, 92, 65, 92}) + event);
            if (ConfigProvider.getInstance().getSettings(appId).getConfig() != null) {
                ConfigProvider.getInstance().getSettings(appId).getConfig().saveValues(context, bizParams);
            }
        } catch (Exception e) {
        }
    }

    public static String fetchValue(Context context, int type, int appId) {
        String real = decrypt_string.decrypt(new int[]{55129});
        if (type == 1) {
            try {
                if (ConfigProvider.getInstance().getSettings(appId).getConfig() != null) {
                    real = ConfigProvider.getInstance().getSettings(appId).getConfig().getValue(context, buildKey(appId), real);
                }
            } catch (Exception e) {
            }
        }
        // A null result from getValue fails instanceof, so the decoded default is returned instead
        // of null.
        if (real instanceof String) {
            return String.valueOf(real);
        }
        return decrypt_string.decrypt(new int[]{55129});
    }

    /**
     * Appends the appId as decimal digits to a fixed prefix, so appId 7 gives that prefix followed
     * by "7".
     */
    private static String buildKey(int appId) {
        return decrypt_string.decrypt(new int[]{3994, 238, 244, 249, 197, 249, 245, 244, 252, 243, 253}) + appId;
    }
}
