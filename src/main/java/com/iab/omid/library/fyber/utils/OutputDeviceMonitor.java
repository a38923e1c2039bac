package com.iab.omid.library.fyber.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.decrypt_string;
import com.iab.omid.library.fyber.adsession.DeviceCategory;
import com.iab.omid.library.fyber.adsession.OutputDeviceStatus;

/***
 * Monitors the output device status.
 * This class manages the status of the output device and provides methods
 * to start monitoring changes in that status. It utilizes a BroadcastReceiver to listen for a
 * system broadcast carrying the device state.
 *
 */
public class OutputDeviceMonitor {

    // The current status of the output device.
    static private OutputDeviceStatus currentStatus = OutputDeviceStatus.UNKNOWN;

    /****
     * Retrieves the current output device status.
     *
     * @return The current status of the output device.
     * If the device category is not CTV, it returns UNKNOWN; otherwise, it returns the current status.
     *
     */
    public static OutputDeviceStatus getOutputDeviceStatus() {
        // Check if the current device category is CTV.
        if (a.a() != DeviceCategory.CTV) {
            return OutputDeviceStatus.UNKNOWN; // Return UNKNOWN if not CTV.
        }
        // Before any broadcast has arrived this is UNKNOWN.
        return currentStatus; // Return the current output device status.
    }

    /****
     * Sets the output device status.
     *
     * @param status The new status to be set for the output device.
     * @return The status that was set.
     *
     */
    public static OutputDeviceStatus setOutputDeviceStatus(OutputDeviceStatus status) {
        // Update the current status with the provided status.
        currentStatus = status;
        return status; // Return the new status.
    }

    /***
     * Starts monitoring the output device status.
     * Registers a BroadcastReceiver and updates the device status from the received broadcasts.
     *
     * @param context The context used to register the BroadcastReceiver.
     *
     */
    public static void startMonitoring(Context context) {
        // Create an IntentFilter to specify the type of broadcasts to listen for.
        IntentFilter intentFilter = new IntentFilter(decrypt_string.decrypt(new int[]{54398, 31, 16, 26, 12, 17, 23, 26, 80, 19, 27, 26, 23, 31, 80, 31, 29, 10, 23, 17, 16, 80, 54, 58, 51, 55, 33, 63, 43, 58, 55, 49, 33, 46, 50, 43, 57}));

        // Register a BroadcastReceiver to handle device state changes.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only handle the expected action.
                if (decrypt_string.decrypt(new int[]{27802, 251, 244, 254, 232, 245, 243, 254, 180, 247, 255, 254, 243, 251, 180, 251, 249, 238, 243, 245, 244, 180, 210, 222, 215, 211, 197, 219, 207, 222, 211, 213, 197, 202, 214, 207, 221}).equals(intent.getAction())) {
                    // A missing extra gives -1, which falls to the default branch and leaves the
                    // status unchanged.
                    int deviceState = intent.getIntExtra(decrypt_string.decrypt(new int[]{21843, 50, 61, 55, 33, 60, 58, 55, 125, 62, 54, 55, 58, 50, 125, 54, 43, 39, 33, 50, 125, 18, 6, 23, 26, 28, 12, 3, 31, 6, 20, 12, 0, 7, 18, 7, 22}), -1); // Retrieve the device state.

                    OutputDeviceStatus status;
                    // Determine the output device status based on the state received.
                    switch (deviceState) {
                        case 0:
                            status = OutputDeviceStatus.NOT_DETECTED; // Device not detected.
                            break;
                        case 1:
                            status = OutputDeviceStatus.UNKNOWN; // Device status unknown.
                            break;
                        default:
                            // Unrecognised states keep the last known status rather than resetting
                            // it.
                            return; // Exit if the state is not recognized.
                    }
                    setOutputDeviceStatus(status); // Update the output device status.
                }
            }
        }, intentFilter); // Register the receiver with the specified intent filter.
    }
}
