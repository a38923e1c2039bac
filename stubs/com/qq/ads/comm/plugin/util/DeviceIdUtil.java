// Stand-in for the GDT SDK's device id helper.
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.config.setting.DeviceInfo;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public class DeviceIdUtil {

    /**
     * The SDK's device identifier; null before the SDK starts.
     */
    public static String getDeviceId() {
        DeviceInfo info = ServiceLocator.getInstance().getDeviceInfo();
        return info != null ? info.getDeviceIdentifier() : null;
    }

    public static String getPrimaryId() {
        return getDeviceId();
    }

    /**
     * The SDK keeps no second or extra device id here.
     */
    public static String getSecondaryId() {
        return null;
    }

    public static String getExtraId() {
        return null;
    }
}
