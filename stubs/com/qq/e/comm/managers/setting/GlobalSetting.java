// Stand-in for the GDT SDK's global settings (privacy agreements the host app sets).
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    private static volatile boolean agreeReadDeviceId = true;

    public static boolean isAgreeReadDeviceId() {
        return agreeReadDeviceId;
    }

    public static void setAgreeReadDeviceId(boolean agree) {
        agreeReadDeviceId = agree;
    }
}
