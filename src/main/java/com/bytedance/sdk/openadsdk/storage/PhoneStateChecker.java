/*
 * Implements TelephonyChecker by fetching the ServiceState for the default data subscription and
 * testing one of its integer fields by reflection. check delegates to checkServiceState, which
 * returns early on a missing context, an old API level or a missing permission. It then uses
 * either the plain getServiceState call or a reflective per-subscription call and passes the state
 * to isRoamingState. Any exception along the way yields false.
 */
package com.bytedance.sdk.openadsdk.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.component.utils.TelephonyChecker;
import com.common.decrypt_string;

import java.lang.reflect.Method;

public class PhoneStateChecker implements TelephonyChecker {
    private static boolean checkServiceState(Context context, TelephonyManager tm) {
        // Returns false with no context, below API 29, or when the permission is not granted; no
        // phone state is read in those cases.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || context.checkSelfPermission(decrypt_string.decrypt(new int[]{25692, 61, 50, 56, 46, 51, 53, 56, 114, 44, 57, 46, 49, 53, 47, 47, 53, 51, 50, 114, 14, 25, 29, 24, 3, 12, 20, 19, 18, 25, 3, 15, 8, 29, 8, 25})) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            int subId = getDefaultDataSubId();
            ServiceState serviceState;
            // -1 matches SubscriptionManager.INVALID_SUBSCRIPTION_ID and is also what
            // getDefaultDataSubId returns below API 24.
            if (subId == -1) {
                serviceState = tm.getServiceState();
            } else {
                // 通过反射调用 TelephonyManager 上以订阅 id 为参数的方法
                Method method = TelephonyManager.class.getDeclaredMethod(decrypt_string.decrypt(new int[]{27740, 59, 57, 40, 15, 57, 46, 42, 53, 63, 57, 15, 40, 61, 40, 57, 26, 51, 46, 15, 41, 62, 47, 63, 46, 53, 62, 57, 46}), int.class);
                // Allows invoking a non-public method. A missing method throws, and the catch
                // turns that into false.
                method.setAccessible(true);
                serviceState = (ServiceState) method.invoke(tm, subId);
            }
            return isRoamingState(serviceState);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Below API 24 the platform call is unavailable, so -1 sends the caller down the plain
     * getServiceState path.
     */
    private static int getDefaultDataSubId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return -1;
        }
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    private static boolean isRoamingState(ServiceState serviceState) {
        try {
            // A null serviceState throws here, and the catch turns that into false.
            Method method = serviceState.getClass().getMethod(decrypt_string.decrypt(new int[]{63930, 221, 223, 206, 244, 200, 233, 206, 219, 206, 223}));
            if (null != method) {
                method.setAccessible(true);
                int state = (int) method.invoke(serviceState, new Object[0]);
                // Only the values 3 and 2 yield true; for example, a state of 0 or 1 returns
                // false.
                return state == 3 || state == 2;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
	public boolean check(Context context, TelephonyManager tm) {
        return checkServiceState(context, tm);
    }
}
