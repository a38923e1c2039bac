// Stand-in for the GDT SDK's custom package constants.
package com.qq.e.comm.constants;

public class CustomPkgConstants {

    /**
     * No XOR key is configured, so the bundled plugin is copied as is.
     */
    public static String getAssetPluginXorKey() {
        return "";
    }
}
