// Stand-in for the GDT SDK's custom package constants (XOR key and custom component names).
package com.qq.e.comm.constants;

public class CustomPkgConstants {

    /**
     * No XOR key is configured, so the bundled plugin is copied as is.
     */
    public static String getAssetPluginXorKey() {
        return "";
    }

    /**
     * No custom component names are configured, so callers use the built-in names.
     */
    public static String getADActivityName() {
        return null;
    }

    public static String getDownLoadServiceName() {
        return null;
    }

    public static String getLandscapeADActivityName() {
        return null;
    }

    public static String getPortraitADActivityName() {
        return null;
    }
}
