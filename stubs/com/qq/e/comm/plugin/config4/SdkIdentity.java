// Stand-in for the GDT SDK's device identifiers sent with an ad request (read by the SDK's collectors, which are not here).
package com.qq.e.comm.plugin.config4;

import android.content.Context;

public class SdkIdentity {
    public static String oaid;
    public static String imei;
    public static String imsi;
    public static String iccid;
    public static String androidId;

    /**
     * Apps cannot read the MAC address on current Android versions, so there is none.
     */
    public static String getMacAddress(Context context) {
        return null;
    }
}
