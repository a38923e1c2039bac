/*
 * Keeps one process-wide output device status that a broadcast receiver writes and getOutputStatus
 * reads. The stored value starts as UNKNOWN and changes only through setOutputStatus. The receiver
 * calls setOutputStatus for the two state values it recognises. Outside the CTV device category,
 * reads ignore the stored value and yield UNKNOWN, so the status only matters after
 * registerStatusReceiver has run on a CTV device.
 */
package com.iab.omid.library.ironsrc.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.decrypt_string;
import com.iab.omid.library.ironsrc.adsession.DeviceCategory;
import com.iab.omid.library.ironsrc.adsession.OutputDeviceStatus;

public class OutputDeviceMonitor {

    /**
     * Static, so every caller and every registered receiver share this one value.
     */
    private static OutputDeviceStatus outputStatus = OutputDeviceStatus.UNKNOWN;
    public static OutputDeviceStatus getOutputStatus() {
        DeviceCategory deviceCategory = a.a();
        // Unless a.a() returns CTV, UNKNOWN is returned without looking at outputStatus.
        if (deviceCategory != DeviceCategory.CTV) {
            return OutputDeviceStatus.UNKNOWN;
        }
        return outputStatus;
    }

    /**
     * Returns the status it was given, so callers can set the value and use it in one expression.
     */
    public static OutputDeviceStatus setOutputStatus(OutputDeviceStatus status) {
        outputStatus = status;
        return status;
    }

    public static void registerStatusReceiver(Context context) {
        IntentFilter intentFilter =
            new IntentFilter(decrypt_string.decrypt(new int[]{5410, 67, 76, 70, 80, 77, 75, 70, 12, 79, 71, 70, 75, 67, 12, 67, 65, 86, 75, 77, 76, 12, 106, 102, 111, 107, 125, 99, 119, 102, 107, 109, 125, 114, 110, 119, 101}));
        // Each call registers a new receiver on the given context, and nothing in this class
        // unregisters it.
        context.registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(final Context context, final Intent intent) {
                // The receiver checks the action again before reading the extra, so a broadcast
                // with any other action changes nothing.
                if (decrypt_string.decrypt(new int[]{53539, 66, 77, 71, 81, 76, 74, 71, 13, 78, 70, 71, 74, 66, 13, 66, 64, 87, 74, 76, 77, 13, 107, 103, 110, 106, 124, 98, 118, 103, 106, 108, 124, 115, 111, 118, 100}).equals(intent.getAction())) {
                    // A broadcast without this extra yields -1, which falls to the default case
                    // below.
                    int state = intent.getIntExtra(decrypt_string.decrypt(new int[]{30052, 5, 10, 0, 22, 11, 13, 0, 74, 9, 1, 0, 13, 5, 74, 1, 28, 16, 22, 5, 74, 37, 49, 32, 45, 43, 59, 52, 40, 49, 35, 59, 55, 48, 37, 48, 33}), -1);

                    // Any other state value leaves the stored status untouched
                    switch (state) {
                        case 0:
                            setOutputStatus(OutputDeviceStatus.NOT_DETECTED);
                            break;
                        case 1:
                            setOutputStatus(OutputDeviceStatus.UNKNOWN);
                            break;
                        default:
                            break;
                    }
                }
            }
        }, intentFilter);
    }
}
