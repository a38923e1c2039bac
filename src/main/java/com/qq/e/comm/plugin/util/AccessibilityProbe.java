/*
 * Reads a device identifier string and a secure-settings integer, and both depend on a one-time
 * reflective check of a system property. `isSupported` compares the property value with a fixed
 * string and caches the result. `getOaid` uses that result to choose between a fixed fallback
 * string and a reflective static `get(String)` lookup. Results are kept in static fields, so later
 * calls reuse the first answer.
 */
package com.qq.e.comm.plugin.util;

import android.provider.Settings;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.lang.reflect.Method;

public class AccessibilityProbe {
    /**
     * Null means not computed yet, so a null lookup result is retried on the next call.
     */
    private static String cachedOaid = null;
    /**
     * Boxed so that null can mean the property has not been checked yet.
     */
    private static Boolean cachedSupported = null;

    public static String getOaid() {
        if(cachedOaid != null) {
            return cachedOaid;
        }
        String tmp = null;
        // When unsupported, a fixed constant is returned and no reflection is attempted.
        if (!isSupported()) {
            tmp = decrypt_string.decrypt(new int[]{40982});
        } else {
            tmp = getStringViaReflection(decrypt_string.decrypt(new int[]{6572, 196, 219, 243, 223, 207, 130, 206, 217, 197, 192, 200, 130, 220, 192, 205, 216, 202, 195, 222, 193, 130, 218, 201, 222, 223, 197, 195, 194}), decrypt_string.decrypt(new int[]{9662, 142, 144, 142, 144, 142}));
        }
        // Both branches are cached, including the fallback value.
        cachedOaid = tmp;
        return tmp;
    }

    /**
     * Reads a value through a reflectively invoked static getter; falls back to the default
     * when the name is empty or the lookup fails.
     */
    private static String getStringViaReflection(String device_id_name, String default_value) {
        if(!TextUtils.isEmpty(device_id_name)) {
            // Preset so that any failure below returns the default unchanged.
            String ret = default_value;
            try {
                Class cls_idp = Class.forName(decrypt_string.decrypt(new int[]{52712, 137, 134, 140, 154, 135, 129, 140, 198, 135, 155, 198, 187, 145, 155, 156, 141, 133, 184, 154, 135, 152, 141, 154, 156, 129, 141, 155}));
                final String get_value_name = decrypt_string.decrypt(new int[]{51625, 206, 204, 221});
                Method get = cls_idp.getDeclaredMethod(get_value_name, new Class<?>[]{
                        String.class,
                });
                // The class is passed as the receiver, which a static method ignores; a null
                // return becomes null here.
                ret = (String) get.invoke(cls_idp, device_id_name);
                Logger2.logFormatted(decrypt_string.decrypt(new int[]{6500, 3, 1, 16, 55, 29, 23, 16, 1, 9, 52, 22, 11, 20, 1, 22, 16, 29, 68, 18, 5, 8, 17, 1, 94, 68}) + ret, new Object[0]);
            } catch (Throwable th) {
                Logger2.log(decrypt_string.decrypt(new int[]{40270, 41, 43, 58, 29, 55, 61, 58, 43, 35, 30, 60, 33, 62, 43, 60, 58, 55, 110, 43, 60, 60, 33, 60, 116, 110}) + th.getMessage());
            }
            return ret;
        }
        return default_value;
    }

    public static int getSecureInt() {
        if (!isSupported()) {
            // Matches the default used below, so callers cannot tell "unsupported" from "setting
            // absent".
            return -1;
        }
        return Settings.Secure.getInt(ServiceLocator.getInstance().getContext().getContentResolver(), decrypt_string.decrypt(new int[]{59788, 252, 249, 254, 233, 211, 225, 227, 232, 233, 211, 255, 248, 237, 248, 233}), -1);
    }

    public static boolean isSupported() {
        if(cachedSupported != null) {
            return cachedSupported;
        }
        try {
            Class clsSystemProperties = Class.forName(decrypt_string.decrypt(new int[]{2146, 1, 13, 15, 76, 10, 23, 3, 21, 7, 11, 76, 17, 27, 17, 22, 7, 15, 76, 32, 23, 11, 14, 6, 39, 26}));
            Method get = clsSystemProperties.getMethod(decrypt_string.decrypt(new int[]{18984, 79, 77, 92, 103, 91, 106, 90, 73, 70, 76}));
            get.setAccessible(true);
            // `equals` is called on the constant, so a null property value yields false instead of
            // throwing.
            cachedSupported = decrypt_string.decrypt(new int[]{47284, 220, 213, 198, 217, 219, 218, 205}).equals(get.invoke(clsSystemProperties, new Object[]{}));
        } catch (Exception e) {
            // A failure is cached as false and never rechecked.
            cachedSupported = false;
        }
        return cachedSupported;
    }
}
