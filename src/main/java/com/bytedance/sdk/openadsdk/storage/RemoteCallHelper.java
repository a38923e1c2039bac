/*
 * Forwards string-keyed requests to the Caller registered under id 4 in AdConfigHolder, or to a
 * static method found by reflection for SDK versions below 5500. The three queryIntMode methods
 * answer one fixed key locally and otherwise call callRemoteInt with modes 101, 102 and 103.
 * callRemote sends code 100 and reads no result. Failures are swallowed: reflection errors
 * silently, remote errors with a log or a stack trace.
 */
package com.bytedance.sdk.openadsdk.storage;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.common.decrypt_string;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.value.set.ValueSetBuilder;

public final class RemoteCallHelper {

    private static Map<String, Field> fieldCache = new HashMap<>();

    /**
     * Looks up the class and its static String-taking method by name on every call, then invokes
     * it with pkgName. Any failure, including a missing class, is ignored.
     */
    private static void invokeByClassName(String pkgName) {
        try {
			Class<?> cls = Class.forName(decrypt_string.decrypt(new int[]{5228, 15, 3, 1, 66, 14, 21, 24, 9, 8, 13, 2, 15, 9, 66, 28, 13, 2, 11, 0, 9, 66, 54, 9, 25, 31}));
			Method method = cls.getDeclaredMethod(decrypt_string.decrypt(new int[]{21765, 112, 107, 76, 107, 118, 113, 100, 105, 105, 85, 105, 112, 98, 108, 107}), String.class);
            method.invoke(null, pkgName);
        } catch (Throwable ignored) {
        }
    }

    public static int queryIntMode1(String key) {
        // For the matching key, the answer comes from SdkConstants.VERSION_CODE with no remote
        // call.
        if (TextUtils.equals(decrypt_string.decrypt(new int[]{8560, 19, 31, 29, 94, 18, 9, 4, 21, 20, 94, 0, 17, 30, 23, 28, 21}), key)) {
            return SdkConstants.VERSION_CODE;
        }
        return callRemoteInt(key, 101);
    }

    public static int queryIntMode2(String key) {
        if (TextUtils.equals(decrypt_string.decrypt(new int[]{34666, 9, 5, 7, 68, 8, 19, 30, 15, 14, 68, 26, 11, 4, 13, 6, 15}), key)) {
            return SdkConstants.VERSION_CODE;
        }
        return callRemoteInt(key, 102);
    }

    public static void callRemote(String key) {
        try {
            // Versions below 5500 take the reflective path; 5500 and above use the Caller.
            if (SdkConstants.VERSION_CODE < 5500) {
                invokeByClassName(key);
            } else {
                Caller caller = AdConfigHolder.getInstance().getCaller(4);
                if (caller != null) {
                    // The key goes at index 0 of the value set, and the result type is null
                    // because no reply is read.
                    caller.call(100, ValueSetBuilder.create().putString(0, key).build(), null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static int queryIntMode3(String key) {
        if (TextUtils.equals(decrypt_string.decrypt(new int[]{21513, 106, 102, 100, 39, 107, 112, 125, 108, 109, 39, 121, 104, 103, 110, 101, 108}), key)) {
            // For the matching key, returns the fixed value 6466 rather than the
            // SdkConstants.VERSION_CODE used by the other two modes.
            return 6466;
        }
        return callRemoteInt(key, 103);
    }

    /**
     * Returns 0 when no Caller is registered, when the call returns null or when it throws, so 0
     * cannot be told apart from a real zero answer.
     */
    private static int callRemoteInt(String key, int mode) {
        try {
            Caller caller = AdConfigHolder.getInstance().getCaller(4);
            if (caller != null) {
                Integer result = caller.call(mode, ValueSetBuilder.create().putString(0, key).build(), Integer.class);
                if (result != null) {
                    return result;
                }
            }
        } catch (Throwable e) {
            LogUtils.log(decrypt_string.decrypt(new int[]{24537, 131, 188, 172, 170, 140, 173, 176, 181}), e);
        }
        return 0;
    }
}
