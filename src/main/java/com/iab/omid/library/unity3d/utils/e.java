/*
 * Keeps a static output-device status, which a broadcast receiver updates from an integer intent
 * extra, and reports it only when a.a() returns DeviceCategory.CTV. a(Context) must run for
 * updates to arrive; until then the status stays UNKNOWN.
 */
package com.iab.omid.library.unity3d.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.decrypt_string;
import com.iab.omid.library.unity3d.adsession.DeviceCategory;
import com.iab.omid.library.unity3d.adsession.OutputDeviceStatus;

public class e {
    /**
     * Shared static state, written only through a(OutputDeviceStatus), both by callers and by the
     * receiver.
     */
    private static OutputDeviceStatus a_5 = OutputDeviceStatus.UNKNOWN;

    public static OutputDeviceStatus a() {
        // Any category other than CTV yields UNKNOWN, whatever has been stored.
        if (a.a() != DeviceCategory.CTV) {
            return OutputDeviceStatus.UNKNOWN;
        }
        return a_5;
    }

    public static OutputDeviceStatus a(OutputDeviceStatus outputDeviceStatus) {
        // Returns its argument unchanged, so a caller can store and use the value in one
        // expression.
        a_5 = outputDeviceStatus;
        return outputDeviceStatus;
    }

    public static void a(Context context) {
        int[] encodedAction = {61563, 26, 21, 31, 9, 20, 18, 31, 85, 22, 30, 31, 18, 26, 85, 26, 24, 15, 18, 20, 21, 85, 51, 63, 54, 50, 36, 58, 46, 63, 50, 52, 36, 43, 55, 46, 60};
        IntentFilter filter = new IntentFilter(decrypt_string.decrypt(encodedAction));
        // The stored status changes only when the intent's action equals the separately decoded
        // action string checked in onReceive.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                OutputDeviceStatus outputDeviceStatus;
                int[] expectedAction = {57416, 41, 38, 44, 58, 39, 33, 44, 102, 37, 45, 44, 33, 41, 102, 41, 43, 60, 33, 39, 38, 102, 0, 12, 5, 1, 23, 9, 29, 12, 1, 7, 23, 24, 4, 29, 15};
                if (decrypt_string.decrypt(expectedAction).equals(intent.getAction())) {
                    int[] encodedExtra = {20685, 172, 163, 169, 191, 162, 164, 169, 227, 160, 168, 169, 164, 172, 227, 168, 181, 185, 191, 172, 227, 140, 152, 137, 132, 130, 146, 157, 129, 152, 138, 146, 158, 153, 140, 153, 136};
                    // A missing extra reads as -1. 0 gives NOT_DETECTED and 1 gives UNKNOWN; any
                    // other value, -1 included, returns without touching the stored status.
                    int intExtra = intent.getIntExtra(decrypt_string.decrypt(encodedExtra), -1);
                    if (intExtra == 0) {
                        outputDeviceStatus = OutputDeviceStatus.NOT_DETECTED;
                    } else if (intExtra == 1) {
                        outputDeviceStatus = OutputDeviceStatus.UNKNOWN;
                    } else {
                        return;
                    }
                    e.a(outputDeviceStatus);
                }
            }
        }, filter);
    }
}
