/*
 * Keeps a map of named config items parsed from a nested JSON object, and looks them up by key on
 * the instance that Config.getDeviceInfo provides. The constructor builds a ConfigItem for each
 * key and keeps only those that pass ConfigItem.isValid, and toJson writes the map back under a
 * nested object. The static getters return a fixed fallback string or 0 when config, its holder or
 * the key is missing, and hasItem combines the key check with a non-empty name.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo2 {

    /**
     * Keyed by the keys of the nested JSON object. Only items that passed isValid are stored here.
     */
    public Map<String, ConfigItem> items = new HashMap<String, ConfigItem>();

    /**
     * Any exception is logged and leaves items with whatever was added before it. A null json
     * fails on its first call, so items stays empty.
     */
    public DeviceInfo2(JSONObject json) {
        try {
            JSONObject itemsJson = json.optJSONObject(com.common.decrypt_string.decrypt(new int[]{657, 226, 228, 243,
                    206, 242, 254, 255, 231, 244, 227, 229, 206, 253, 248, 255, 250}));
            if (itemsJson != null) {
                for (Iterator<String> it = itemsJson.keys(); it.hasNext(); ) {
                    String key = it.next();
                    // optJSONObject returns null for a value that is not an object. ConfigItem's
                    // first read then throws, and the item keeps type 0 and a null name. isValid
                    // rejects it, so that key is dropped.
                    ConfigItem item = new ConfigItem(itemsJson.optJSONObject(key));
                    if (item.isValid()) {
                        items.put(key, item);
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Builds a fresh object for the items. If an item's toJson throws its RuntimeException, the
     * exception is caught here and json is left without the entry.
     */
    public void toJson(JSONObject json) {
        try {
            JSONObject itemsJson = new JSONObject();
            for (Map.Entry<String, ConfigItem> entry : items.entrySet()) {
                itemsJson.put(entry.getKey(), entry.getValue().toJson());
            }
            json.put(com.common.decrypt_string.decrypt(new int[]{31539, 64, 70, 81, 108, 80, 92, 93, 69, 86, 65, 71, 108,
                    95, 90, 93, 88}), itemsJson);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private static DeviceInfo2 getHolder(Config config) {
        if (config == null) {
            return null;
        }
        return config.getDeviceInfo();
    }

    /**
     * Returns the stored value, which can be "" when the item's JSON lacked that key.
     */
    public static String getItemValue(Config config, String key) {
        DeviceInfo2 holder = getHolder(config);
        if (holder == null) {
            return com.common.decrypt_string.decrypt(new int[]{9911});
        }
        ConfigItem item = holder.items.get(key);
        if (item == null) {
            return com.common.decrypt_string.decrypt(new int[]{9911});
        }
        return item.value;
    }

    /**
     * Returns the item's url field, or the fixed fallback when the holder or key is missing.
     */
    public static String getItemExtra(Config config, String key) {
        DeviceInfo2 holder = getHolder(config);
        if (holder == null) {
            return com.common.decrypt_string.decrypt(new int[]{27324});
        }
        ConfigItem item = holder.items.get(key);
        if (item == null) {
            return com.common.decrypt_string.decrypt(new int[]{27324});
        }
        return item.url;
    }

    public static int getItemType(Config config, String key) {
        DeviceInfo2 holder = getHolder(config);
        if (holder == null) {
            return 0;
        }
        ConfigItem item = holder.items.get(key);
        if (item == null) {
            return 0;
        }
        return item.type;
    }

    public static class ConfigItem {
        public int type;
        public String name;
        public String value;
        public String url;

        /**
         * Each field is read in its own try, and a failure returns at once, so the later fields
         * stay null or 0.
         */
        public ConfigItem(JSONObject json) {
            try {
                type = json.optInt(com.common.decrypt_string.decrypt(new int[]{35449, 13, 0, 9, 28}));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                name = json.optString(com.common.decrypt_string.decrypt(new int[]{61769, 60, 59, 37}));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                value = json.optString(com.common.decrypt_string.decrypt(new int[]{17645, 157, 132, 137}));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                url = json.optString(com.common.decrypt_string.decrypt(new int[]{13832, 109, 107, 103, 101, 87, 100, 97,
                        126, 109, 87, 120, 105, 122, 105, 101, 123}));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        /**
         * Type 3 items need a url, and every other type needs a name. An item with type 3 and a
         * name but no url is rejected, because optString returns "" for the missing key.
         */
        public boolean isValid() {
            if (3 == type) {
                return !TextUtils.isEmpty(url);
            } else {
                return !TextUtils.isEmpty(name);
            }
        }

        /**
         * JSONException is wrapped in a RuntimeException, which DeviceInfo2.toJson catches.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(com.common.decrypt_string.decrypt(new int[]{27186, 70, 75, 66, 87}), type);
                json.put(com.common.decrypt_string.decrypt(new int[]{59488, 21, 18, 12}), name);
                json.put(com.common.decrypt_string.decrypt(new int[]{19608, 232, 241, 252}), value);
                json.put(com.common.decrypt_string.decrypt(new int[]{15151, 74, 76, 64, 66, 112, 67, 70, 89, 74, 112, 95,
                        78, 93, 78, 66, 92}), url);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            return json;
        }
    }

    /**
     * A stored type 3 item with an empty name gives false here, even though the key is present in
     * items.
     */
    public static boolean hasItem(Config config, String key) {
        DeviceInfo2 holder = getHolder(config);
        if (holder == null) {
            return false;
        }
        if (!holder.items.containsKey(key)) {
            return false;
        }
        return !TextUtils.isEmpty(getItemName(config, key));
    }

    public static String getItemName(Config config, String key) {
        DeviceInfo2 holder = getHolder(config);
        if (holder == null) {
            return com.common.decrypt_string.decrypt(new int[]{35326});
        }
        ConfigItem item = holder.items.get(key);
        if (item == null) {
            return com.common.decrypt_string.decrypt(new int[]{35326});
        }
        return item.name;
    }

}
