// Stand-in for the Turing risk SDK's device info collectors.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class LeoMinor {
    public static String getScreenInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels + "*" + metrics.densityDpi;
    }

    public static String getPowerInfo(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return "";
        }
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) + "," + battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    }

    public static String getCpuInfo() {
        return Runtime.getRuntime().availableProcessors() + "," + String.join("|", Build.SUPPORTED_ABIS);
    }

    public static String getInputInfo(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    }

    public static String getSimInfo(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : String.valueOf(manager.getSimState());
    }

    public static String getPropertyInfo() {
        return Build.FINGERPRINT;
    }

    public static String getContextInfo(Context context) {
        return context.getClass().getName();
    }
}
