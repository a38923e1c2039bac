// Stand-in for the GDT SDK's version status.
package com.qq.e.comm.managers.status;

public class SDKStatus {

    public static int getBuildInPluginVersion() {
        return 1;
    }
}
