package com.iab.omid.library.fyber.utils;

import android.os.Build;

import com.common.decrypt_string;

import org.json.JSONObject;

/****
 * Utility class to gather device information for the application.
 *
 * This class extracts and formats important device details such as the device name, platform,
 * and SDK version, and includes this data in a JSON object format.
 *
 */
public final class DeviceInfo2 {

    /***
     * Retrieves the name of the device.
     *
     * The device name is constructed from the manufacturer and model of the device, joined by a separator.
     *
     * @return A string containing the manufacturer and model of the device.
     *
     */
    public static String getDeviceName() {
        // The manufacturer and model are joined in that order by a short separator.
        return Build.MANUFACTURER+decrypt_string.decrypt(new int[]{62884, 159, 132})+Build.MODEL;
    }

    /***
     * Retrieves the underlying platform.
     *
     * This method returns a constant string representing the platform.
     *
     * @return A string representing the platform.
     *
     */
    public static String getPlatform() {
        return decrypt_string.decrypt(new int[]{55676, 61, 18, 24, 14, 19, 21, 24});
    }

    /***
     * Retrieves the SDK version of the device.
     *
     * This method returns the SDK version as a string.
     *
     * @return A string containing the SDK version of the device.
     *
     */
    public static String getSdkVersion() {
        // SDK_INT is an integer, so the result is a plain decimal string.
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    /****
     * Creates a JSONObject containing the device's information.
     *
     * This method collects the device name, SDK version, and platform, and stores them in a JSONObject.
     *
     * @return A JSONObject containing device information.
     *
     */
    public static JSONObject getDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();  // Create a new JSONObject to hold device information
        String deviceName = getDeviceName();  // Retrieve the device name
        // putValue logs and skips a failed put, so one missing value still leaves the other keys
        // in the object.
        JsonUtils.putValue(deviceInfo, decrypt_string.decrypt(new int[]{14118, 66, 67, 80, 79, 69, 67, 114, 95, 86, 67}), deviceName);  // Add device name to the JSON object

        String sdkVersion = getSdkVersion();  // Retrieve the SDK version
        JsonUtils.putValue(deviceInfo, decrypt_string.decrypt(new int[]{21892, 235, 247, 210, 225, 246, 247, 237, 235, 234}), sdkVersion);  // Add SDK version to the JSON object

        String platform = getPlatform();  // Retrieve the platform information
        JsonUtils.putValue(deviceInfo, decrypt_string.decrypt(new int[]{37664, 79, 83}), platform);  // Add platform to the JSON object

        return deviceInfo;  // Return the assembled JSONObject with device information
    }
}
