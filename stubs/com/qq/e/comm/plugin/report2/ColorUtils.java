// Stand-in for the GDT SDK's per-ad-type button colour table.
package com.qq.e.comm.plugin.report2;

public class ColorUtils {

    /** The SDK's colour table is not here, so no ad type has a colour of its own. */
    public static String getColor(int adType) {
        return null;
    }

    /** A key is turned off by its switch in the SDK settings. */
    public static boolean isDisabled(String key) {
        return com.qq.ads.comm.plugin.util.CheckUtil.isEnabled(key);
    }
}
