/*
 * Returns true when the config integer for a runtime-decoded key and the given uiType, searched at
 * level 3, is positive.
 */
package com.qq.ads.comm.plugin.util;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public class ConfigFlagUtil {
    public static boolean hasStoredValue(String uiType) {
        int searchLevel = 3;
        return ServiceLocator.getInstance().getConfig().getInt(decrypt_string.decrypt(new int[]{41527, 89, 66, 89, 69, 84, 81, 80}), uiType, searchLevel) > 0;
    }
}
