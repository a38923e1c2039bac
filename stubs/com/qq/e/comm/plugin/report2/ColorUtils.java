// Stand-in for the GDT SDK's per-ad-type button colour table.
package com.qq.e.comm.plugin.report2;

public class ColorUtils {

    /** The SDK's colour table is not here, so no ad type has a colour of its own. */
    public static String getColor(int adType) {
        return null;
    }

    /** The SDK's switch list is not here either, so no key is turned off. */
    public static boolean isDisabled(String key) {
        return false;
    }
}
