// Stand-in for the GDT SDK's device identity store (IMEI lookup).
package com.qq.e.comm.plugin.device.identity;

import android.content.Context;
import android.telephony.TelephonyManager;

public class AdCacheStore {

    /**
     * The IMEI when the phone-state permission allows reading it, otherwise null.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager == null ? null : manager.getImei();
        } catch (Throwable e) {
            return null;
        }
    }
}
