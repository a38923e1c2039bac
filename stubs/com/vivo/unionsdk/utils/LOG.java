// Stand-in for the vivo union SDK's logger.
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LOG {
    public static boolean DEBUG = false;
    public static final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private static String sPrefix = "";

    public enum LopPrefix {
        SDKTOAPK, APKTOSDK
    }

    public static void init(LopPrefix prefix) {
        sPrefix = prefix.name() + "-";
    }

    public static void setLog(Context context) {
        DEBUG = context != null && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String formatLog(String level, String tag, String msg, Throwable tr) {
        StringBuilder sb = new StringBuilder();
        sb.append(sDateFormat.format(System.currentTimeMillis())).append(' ').append(level).append('/')
                .append(sPrefix).append(tag).append(": ").append(msg);
        if (tr != null) {
            sb.append('\n').append(Log.getStackTraceString(tr));
        }
        return sb.append('\n').toString();
    }

    public static void d(String tag, String msg) {
        Log.d(sPrefix + tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(sPrefix + tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        Log.i(sPrefix + tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(sPrefix + tag, String.valueOf(msg), tr);
    }

    public static void w(String tag, String msg) {
        Log.w(sPrefix + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(sPrefix + tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        Log.e(sPrefix + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(sPrefix + tag, String.valueOf(msg), tr);
    }
}
