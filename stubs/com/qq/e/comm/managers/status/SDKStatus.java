// Stand-in for the GDT SDK's version status.
package com.qq.e.comm.managers.status;

public class SDKStatus {

    private static final String SDK_VERSION = "0.0.0";

    public static int getBuildInPluginVersion() {
        return 1;
    }

    /**
     * Always gives the fixed "0.0.0" here, unlike the SDK, which reports its own version.
     */
    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static String getIntegrationSDKVersion() {
        return SDK_VERSION;
    }
}
