package com.qq.ads.comm.plugin.util;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public class ConfigSwitch {

    private static volatile Integer sCache;

    /**
     * Read once with a default of 1 and cached, so later changes to the setting are not seen.
     * Concurrent first calls may each read it, which is harmless because they store the same
     * value.
     */
    public static int getCachedInt() {

        if (sCache == null) {
            sCache = ServiceLocator
                    .getInstance()
                    .getSettings()
                    .getInt(decrypt_string.decrypt(new int[] {
                            49412, 96, 118, 115, 113, 103 }), 1);

        }

        return sCache;
    }

    /**
     * A value of 2 satisfies both isMode23 and isMode12.
     */
    public static boolean isMode23() {
        int value = getCachedInt();
        return value == 2 || value == 3;
    }

    public static boolean isMode12() {
        int value = getCachedInt();
        return value == 2 || value == 1;
    }

    /**
     * The region fields come from a location lookup that this build does not have, so they are
     * not reported.
     */
    public static boolean isRegionReportEnabled() {
        return false;
    }

}
