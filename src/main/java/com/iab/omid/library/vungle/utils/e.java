/*
 * Holds the output device status in a static field that a broadcast receiver updates; a(Context)
 * registers that receiver. a() returns the stored status only when a.a() reports CTV and returns
 * UNKNOWN otherwise. Each a(Context) call registers another receiver, and none is unregistered
 * here.
 */
package com.iab.omid.library.vungle.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.decrypt_string;
import com.iab.omid.library.vungle.adsession.DeviceCategory;
import com.iab.omid.library.vungle.adsession.OutputDeviceStatus;

public class e {
    /**
     * Stays UNKNOWN until a matching broadcast arrives or a(OutputDeviceStatus) is called.
     */
    private static OutputDeviceStatus a_5 = OutputDeviceStatus.UNKNOWN;

    public static OutputDeviceStatus a() {
        if (a.a() != DeviceCategory.CTV) {
            return OutputDeviceStatus.UNKNOWN;
        }
        return a_5;
    }

    /**
     * Returns the value it just stored.
     */
    public static OutputDeviceStatus a(OutputDeviceStatus outputDeviceStatus) {
        a_5 = outputDeviceStatus;
        return a_5;
    }

    public static void a(Context context) {
        IntentFilter intentFilter = new IntentFilter(decrypt_string.decrypt(new int[]{54765, 140, 131, 137, 159, 130, 132, 137, 195, 128, 136, 137, 132, 140, 195, 140, 142, 153, 132, 130, 131, 195, 165, 169, 160, 164, 178, 172, 184, 169, 164, 162, 178, 189, 161, 184, 170}));
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // Intents with any other action are ignored.
                if (decrypt_string.decrypt(new int[]{25896, 73, 70, 76, 90, 71, 65, 76, 6, 69, 77, 76, 65, 73, 6, 73, 75, 92, 65, 71, 70, 6, 96, 108, 101, 97, 119, 105, 125, 108, 97, 103, 119, 120, 100, 125, 111}).equals(intent.getAction())) {
                    // A missing extra reads as -1 and falls into the ignore branch below.
                    int intExtra = intent.getIntExtra(decrypt_string.decrypt(new int[]{10969, 184, 183, 189, 171, 182, 176, 189, 247, 180, 188, 189, 176, 184, 247, 188, 161, 173, 171, 184, 247, 152, 140, 157, 144, 150, 134, 137, 149, 140, 158, 134, 138, 141, 152, 141, 156}), -1);
                    // 0 sets NOT_DETECTED and 1 sets UNKNOWN; any other value, including the -1
                    // default, leaves the status unchanged.
                    if (intExtra != 0) {
                        if (intExtra != 1) {
                            return;
                        }
                        e.a(OutputDeviceStatus.UNKNOWN);
                    } else {
                        e.a(OutputDeviceStatus.NOT_DETECTED);
                    }
                }
            }
        }, intentFilter);
    }
}
