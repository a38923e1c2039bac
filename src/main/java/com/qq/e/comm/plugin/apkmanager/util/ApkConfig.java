/*
 * Reads integer settings from the config reader held by ServiceLocator. For several settings, a
 * value above a small threshold is not used directly; it is treated as a key whose value is looked
 * up in ConfigHolder. getVersionType stores its first result of 1 or more in static fields,
 * together with a name for it. The switch mode and switch level feed the boolean helpers at the
 * end.
 */
package com.qq.e.comm.plugin.apkmanager.util;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.pref.ConfigHolder;

import java.util.HashMap;
import java.util.Map;

public class ApkConfig {

    private static String cachedMessage;
    private static int cachedVersion = Integer.MIN_VALUE;
    private static Map<Integer, String> versionNames;

    public static int getTaskLimit() {
        ConfigReader reader = ServiceLocator.getInstance().getConfigReader();
        int taskLimit = reader.getInt(decrypt_string.decrypt(new int[]{55195, 233, 242, 250, 255, 248}), 0);
        // For example, 7 is returned as it is, while 15 is looked up in ConfigHolder under the key
        // "15" with default 0.
        if (taskLimit <= 10) {
            return taskLimit;
        }
        return ConfigHolder.getInstance().getInt(String.valueOf(taskLimit), 0);
    }

    /**
     * 获取最大重试次数
     */
    public static int getMaxRetry(AdInfo3 adInfo) {
        ConfigReader reader = ServiceLocator.getInstance().getConfigReader();
        String appId = adInfo.getAppId();
        int maxRetry = reader.getInt(decrypt_string.decrypt(new int[]{56492, 205, 200, 205, 207, 216}), appId, 3);
        // A configured value of 0 or less becomes 1.
        return Math.max(1, maxRetry); // 至少为1
    }

    public static final int getLimit() {
        int limit = ServiceLocator.getInstance().getConfigReader().getInt(decrypt_string.decrypt(new int[]{44583, 77, 82, 84, 74, 68}), 0);
        if (limit <= 10) {
            return limit;
        }
        return ConfigHolder.getInstance().getInt(String.valueOf(limit), 0);
    }

    private static int getSwitchMode() {
        ConfigReader reader = ServiceLocator.getInstance().getConfigReader();
        int mode = reader.getInt(decrypt_string.decrypt(new int[]{25570, 144, 150, 139, 131, 129}), 0);
        if (mode <= 3) {
            return mode;
        }
        return ConfigHolder.getInstance().getInt(String.valueOf(mode), 0);
    }

    private static int getSwitchLevel() {
        ConfigReader reader = ServiceLocator.getInstance().getConfigReader();
        // The default of 2 makes both isSecondaryEnabled and isSecondaryStrict return true when
        // nothing is configured.
        int level = reader.getInt(decrypt_string.decrypt(new int[]{50864, 194, 212, 213, 211}), 2);
        if (level <= 3) {
            return level;
        }
        return ConfigHolder.getInstance().getInt(String.valueOf(level), 2);
    }

    public static int getVersionType(AdInfo3 adInfo) {
        // cachedVersion starts at Integer.MIN_VALUE. Once a value of 1 or more is stored, every
        // later call returns it whatever adInfo is passed; results below 1 are computed again on
        // each call. The static fields have no synchronization.
        if (cachedVersion >= 1) {
            return cachedVersion;
        }
        ConfigReader reader = ServiceLocator.getInstance().getConfigReader();
        String appId = adInfo.getAppId();
        int version = reader.getInt(decrypt_string.decrypt(new int[]{36093, 156, 153, 158, 153, 137}), appId, 4);
        // Values above 10000 are looked up per position id; for example, 20001 becomes
        // getIntFor(posId, "20001", 4).
        if (version > 10000) {
            String aid = adInfo.getPosId();
            int newValue = ConfigHolder.getInstance().getIntFor(aid, String.valueOf(version), 4);
            if (versionNames == null) {
                versionNames = new HashMap();
                versionNames.put(1, decrypt_string.decrypt(new int[]{8796, 29, 29}));
                versionNames.put(2, decrypt_string.decrypt(new int[]{22110, 31, 28}));
                versionNames.put(3, decrypt_string.decrypt(new int[]{54519, 182, 180}));
                versionNames.put(4, decrypt_string.decrypt(new int[]{40730, 91, 94}));
            }
            // cachedMessage becomes null if the looked-up value is outside 1 to 4. It is only
            // written in this branch, so otherwise it keeps whatever an earlier call set.
            cachedMessage = versionNames.get(newValue);
            version = newValue;
        }
        cachedVersion = version;
        return version;
    }

    public static String getCachedMessage() {
        return cachedMessage;
    }

    /**
     * 开关模式为1或3时返回true
     */
    public static final boolean isTypeOneEnabled() {
        int switchMode = getSwitchMode();
        // Mode 3 enables both types and mode 0 enables neither.
        return switchMode == 1 || switchMode == 3;
    }

    /**
     * 开关模式为2或3时返回true
     */
    public static final boolean isTypeTwoEnabled() {
        int switchMode = getSwitchMode();
        return switchMode == 2 || switchMode == 3;
    }

    public static boolean isSecondaryEnabled() {
        // Level 1 disables it, level 2 also makes it strict, and level 3 enables it without
        // strictness.
        return 1 != getSwitchLevel();
    }

    public static boolean isSecondaryStrict() {
        return 2 == getSwitchLevel();
    }

}
