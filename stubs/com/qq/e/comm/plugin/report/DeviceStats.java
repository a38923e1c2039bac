// Stand-in for the GDT SDK's device state sampler (brightness, volume, battery, boot time, click and exposure tables).
package com.qq.e.comm.plugin.report;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Pair;

import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;

public class DeviceStats {

    private static Context context() {
        return ServiceLocator.getInstance().getContext();
    }

    public static int getScreenBrightness() {
        Context context = context();
        return context == null ? -1 : Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    public static long getBootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static int getVolume() {
        Context context = context();
        AudioManager audio = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? -1 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    private static Intent batteryIntent() {
        Context context = context();
        return context == null ? null : context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Battery status and level; -1 for what cannot be read.
     */
    public static Pair<Integer, Integer> getBatteryInfo() {
        Intent battery = batteryIntent();
        if (battery == null) {
            return new Pair<>(-1, -1);
        }
        return new Pair<>(battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1), battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1));
    }

    public static int getChargeState() {
        Intent battery = batteryIntent();
        return battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
    }

    public static int getNetworkState() {
        Context context = context();
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The click table comes from the SDK's sensor module, which is not here.
     */
    public static boolean isClickTableReady() {
        return false;
    }

    public static JSONObject getClickTable() {
        return new JSONObject();
    }

    public static JSONObject getExposeSizeInfo() {
        return new JSONObject();
    }
}
