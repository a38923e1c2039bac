/*
 * Builds a small JSONObject describing the device from android.os.Build values: a model string,
 * the SDK level as decimal text and a fixed platform string, each stored under its own decoded
 * key.
 */
package com.iab.omid.library.kidoznet.log;

import android.os.Build;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class DeviceInfo2
{
  public static JSONObject getDeviceInfo()
  {
    JSONObject deviceInfo = new JSONObject();
    String value = getDeviceModel();
    // JsonUtils.putObject catches and logs a JSONException, so the object is still returned if a
    // put fails.
    JsonUtils.putObject(deviceInfo, decrypt_string.decrypt(new int[] { 5163, 79, 78, 93, 66, 72, 78, 127, 82, 91, 78 }), value);
    value = getSdkVersion();
    JsonUtils.putObject(deviceInfo, decrypt_string.decrypt(new int[] { 16664, 119, 107, 78, 125, 106, 107, 113, 119, 118 }), value);
    value = getPlatform();
    JsonUtils.putObject(deviceInfo, decrypt_string.decrypt(new int[] { 15269, 202, 214 }), value);
    return deviceInfo;
  }
  
  public static String getDeviceModel()
  {
    // Manufacturer and model, joined by a decoded separator.
    return Build.MANUFACTURER + decrypt_string.decrypt(new int[] { 64299, 16, 11 }) + Build.MODEL;
  }
  
  public static String getPlatform()
  {
    return decrypt_string.decrypt(new int[] { 42027, 106, 69, 79, 89, 68, 66, 79 });
  }
  
  public static String getSdkVersion()
  {
    return Integer.toString(Build.VERSION.SDK_INT);
  }
}
