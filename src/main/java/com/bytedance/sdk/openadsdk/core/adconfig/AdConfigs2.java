/*
 * Keeps two process-wide ShowRule instances in static fields. parseConfigs fills them from a JSON
 * config response, loadConfigs fills them from a KeyValueStore, and persistConfigs writes them
 * back to the store. A field is only overwritten when its data is present or parses, so a missing
 * node or a bad stored value leaves the last rule in place. The getters never return null: an
 * unset field yields a rule built from an empty JSON object. The fields are plain statics with no
 * synchronization.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.bytedance.sdk.component.store.KeyValueStore;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigs2 {
    /**
     * Null until parseConfigs or loadConfigs sets it; callers read it through getPrimaryConfig,
     * which substitutes a default rule.
     */
    private static ShowRule primaryConfig;
    private static ShowRule secondaryConfig;

    /**
     * A rule that was never set is skipped, so the store keeps whatever it already held under that
     * key. Values are written as ShowRule.toJson strings.
     */
    public static void persistConfigs(KeyValueStore storage) {
        if (primaryConfig != null) {
            storage.putString(decrypt_string.decrypt(new int[]{8629, 214, 212, 214, 221, 208, 234, 198, 193, 199, 212,
                            193, 208, 210, 204, 234, 199, 208, 194, 212, 199, 209}),
                    primaryConfig.toJson());
        }

        if (secondaryConfig != null) {
            storage.putString(decrypt_string.decrypt(new int[]{35091, 112, 114, 112, 123, 118, 76, 96, 103, 97, 114,
                            103, 118, 116, 106, 76, 117, 102, 127, 127}),
                    secondaryConfig.toJson());
        }
    }

    /**
     * Each rule is read and parsed in its own try block, so a bad primary value does not stop the
     * secondary one from loading. A value that is not valid JSON throws JSONException, which is
     * dropped and leaves that field unchanged.
     */
    public static void loadConfigs(KeyValueStore storage) {
        JSONObject obj;
        try {
            String v = storage.getString(decrypt_string.decrypt(new int[]{55446, 245, 247, 245, 254, 243, 201, 229, 226,
                            228, 247, 226, 243, 241, 239, 201, 228, 243, 225, 247, 228, 242}),
                    decrypt_string.decrypt(new int[]{52076}));
            obj = new JSONObject(v);
            primaryConfig = new ShowRule(obj);
        } catch (JSONException ex) {
        }

        try {
            String v = storage.getString(decrypt_string.decrypt(new int[]{23960, 251, 249, 251, 240, 253, 199, 235, 236,
                            234, 249, 236, 253, 255, 225, 199, 254, 237, 244, 244}),
                    decrypt_string.decrypt(new int[]{52076}));
            obj = new JSONObject(v);
            secondaryConfig = new ShowRule(obj);
        } catch (JSONException ex) {
        }
    }

    /**
     * If the enclosing child object is absent nothing changes. Inside it, each rule is replaced
     * only when its own node is present, so a response carrying just one rule keeps the other.
     */
    public static void parseConfigs(JSONObject aConfig) {
        JSONObject obj = aConfig.optJSONObject(decrypt_string.decrypt(new int[]{65143, 22, 7, 7, 40, 20, 24, 26, 26,
                24, 25, 40, 20, 24, 25, 17, 30, 16}));

        if (obj != null) {
            JSONObject priObj = obj.optJSONObject(decrypt_string.decrypt(new int[]{22710, 213, 215, 213, 222, 211,
                    233, 197, 194, 196, 215, 194, 211, 209, 207, 233, 196, 211, 193, 215, 196, 210}));

            if (priObj != null) {
                primaryConfig = new ShowRule(priObj);
            }

            JSONObject secObj = obj.optJSONObject(decrypt_string.decrypt(new int[]{57440, 3, 1, 3, 8, 5, 63, 19,
                    20, 18, 1, 20, 5, 7, 25, 63, 6, 21, 12, 12}));
            if (secObj != null) {
                secondaryConfig = new ShowRule(secObj);
            }
        }
    }

    /**
     * While the field is unset this builds a new rule on every call instead of caching one. From
     * an empty object that rule has minInterval 1, maxCount 1, limit -1, weight 1, priority 0 and
     * enabled false.
     */
    public static ShowRule getPrimaryConfig() {
        return primaryConfig == null ? new ShowRule(new JSONObject()) : primaryConfig;
    }

    public static ShowRule getSecondaryConfig() {
        return secondaryConfig == null ? new ShowRule(new JSONObject()) : secondaryConfig;
    }

    /**
     * No member shown changes a field once the constructor returns, so a rule only changes by
     * being replaced as a whole.
     */
    public static class ShowRule {
        private int minInterval;
        private int maxCount;
        private boolean enabled;
        private int weight;
        private int priority;
        private int limit;

        public ShowRule(JSONObject obj) {
            // A null object leaves the Java defaults (every int 0, enabled false), which differ
            // from the fallbacks below: for example maxCount is 0 here but 1 for an empty object.
            if (obj == null) return;

            minInterval = obj.optInt(decrypt_string.decrypt(new int[]{31947, 172, 174, 191, 148, 191, 178, 187, 174}),
                    1);
            maxCount = obj.optInt(decrypt_string.decrypt(new int[]{6965, 88, 84, 77, 106, 86, 90, 64, 91, 65}),
                    1);
            limit = obj.optInt(decrypt_string.decrypt(new int[]{31100, 15, 8, 14, 29, 8, 25, 27, 5, 35, 8, 5, 12, 25}),
                    -1);
            weight = obj.optInt(decrypt_string.decrypt(new int[]{22640, 3, 4, 31, 2, 21, 47, 4, 9, 0, 21}),
                    1);
            priority = obj.optInt(decrypt_string.decrypt(new int[]{38026, 229, 228, 230, 227, 228, 239, 213, 254, 227,
                            231, 239, 229, 255, 254}),
                    0);
            enabled = obj.optBoolean(decrypt_string.decrypt(new int[]{9904, 213, 222, 209, 210, 220, 213}),
                    false);
        }

        public int getMaxCount() {
            return maxCount;
        }

        public int getPriority() {
            return priority;
        }

        public int getMinInterval() {
            return minInterval;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getLimit() {
            return limit;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * If a put throws, the object built so far is still returned, so the string may lack the
         * later fields.
         */
        public String toJson() {
            JSONObject obj = new JSONObject();

            try {
                obj.put(decrypt_string.decrypt(new int[]{20869, 226, 224, 241, 218, 241, 252, 245, 224}),
                        minInterval);

                obj.put(decrypt_string.decrypt(new int[]{24831, 146, 158, 135, 160, 156, 144, 138, 145, 139}),
                        maxCount);

                obj.put(decrypt_string.decrypt(new int[]{10401, 210, 213, 211, 192, 213, 196, 198, 216, 254, 213,
                                216, 209, 196}),
                        limit);

                obj.put(decrypt_string.decrypt(new int[]{47754, 249, 254, 229, 248, 239, 213, 254, 243, 250, 239}),
                        weight);

                obj.put(decrypt_string.decrypt(new int[]{20576, 15, 14, 12, 9, 14, 5, 63, 20, 9, 13, 5, 15, 21, 20}),
                        priority);

                obj.put(decrypt_string.decrypt(new int[]{41807, 42, 33, 46, 45, 35, 42}),
                        enabled);
            } catch (Exception e) {
                return obj.toString();
            }

            return obj.toString();
        }
    }
}
