/*
 * Static helpers for instance records: random UUID strings, the current time in milliseconds as a
 * decimal string, a placement mode derived from an AdInstance2's flags, and an instance name read
 * from a config.
 */
package com.valnezo;

import com.common.decrypt_string;

import java.util.UUID;

import org.json.JSONObject;

public class InstanceUtils {
    /**
     * Public, static and not final, so any caller can change the prefix that getInstanceName uses
     * afterwards.
     */
    public static String instancePrefix = "ManRewInst_";

    public static String generateUuid () {
        return UUID.randomUUID().toString();
    }

    public static String currentTimestamp () {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getAdType(AdInstance2 adInstance) {
        // settings-enabled wins over primary. Both flags true gives HYBRID, only primary gives
        // AUTOMATIC, and neither gives MANUAL.
        return (adInstance.isSettingsEnabled() ? InstanceModes.PlacementMode.HYBRID
                : adInstance.isPrimary() ? InstanceModes.PlacementMode.AUTOMATIC
                : InstanceModes.PlacementMode.MANUAL).toString();
    }

    public static String getInstanceName(JSONObject config){
        boolean isCustomInstance = config.optBoolean(decrypt_string.decrypt(new int[]{15164,78,89,75,93,78,88,89,88}));
        String nameKey = decrypt_string.decrypt(new int[]{24894,80,95,83,91});
        if(isCustomInstance){
            // optString returns an empty string for a missing name, so a custom instance without a
            // name comes out as just "ManRewInst_".
            return instancePrefix + config.optString(nameKey);
        }
        return config.optString(nameKey);
    }
}
