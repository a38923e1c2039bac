/*
 * Reads device identity fields from Build and works out the current process name, caching each
 * result in static fields so later calls skip the lookup. Process-name resolution tries the
 * platform API, then a per-pid file read, then a scan of running processes. isMainProcess builds
 * on that name to tell whether code runs in the app's default process. Failures throughout are
 * swallowed and turned into null, empty or false results.
 */
package com.syraria;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.umeng.commonsdk.utils.UMUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileReader;
import java.util.List;

public class DeviceUtils {
    /**
     * The caches count as filled only when non-empty, so an empty Build value is read again on
     * every call rather than stored for good.
     */
    public static String board = null;
    public static String brand = null;
    public static String model = null;
    public static String processName = "";

    public static String getBoard() {
        if (TextUtils.isEmpty(board)) {
            board = Build.BOARD;
        }
        return board;
    }

    public static String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
            if (TextUtils.isEmpty(brand)) {
                brand = Build.MANUFACTURER;
            }
        }
        return brand;
    }

    public static String getModel() {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns true only when both names are non-empty and equal; any exception or missing name
     * gives false, so a process whose name differs from the package name by any suffix also gets
     * false.
     */
    public static boolean isMainProcess(Context context) {
        try {
            String processName = getProcessName(context);
            String packageName = context.getApplicationContext().getPackageName();
            if (!TextUtils.isEmpty(processName) && !TextUtils.isEmpty(packageName)) {
                return processName.equals(packageName);
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Any failure, from an unknown package name to a wrong argument type, returns null instead of
     * throwing.
     */
    public static Object getPackageInfoSafe(Object packageManager, String packageName, int intFlag) {
        try {
            PackageManager pm = (PackageManager) packageManager;
            return pm.getPackageInfo(packageName, intFlag);
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static String getProcessName(Context context) {
        // Only the first non-empty result is cached; if every strategy fails the field stays ""
        // and the next call retries all of them.
        if (TextUtils.isEmpty(processName)) {
            try {
                String currentName;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    currentName = Application.getProcessName();
                } else {
                    // Below Android P the first candidate is a fixed decrypted value, and the
                    // other strategies run only if it is empty.
                    currentName = decrypt_string.decrypt(new int[]{32479});
                }
                if (!TextUtils.isEmpty(currentName)) {
                    processName = currentName;
                    return processName;
                }
                int pid = android.os.Process.myPid();
                String name = readProcessCmdline(pid);
                if (!TextUtils.isEmpty(name)) {
                    processName = name;
                    return processName;
                }
                // As the last resort, asks the system service for running processes and takes the
                // one whose pid matches this process.
                String serviceName = decrypt_string.decrypt(new int[]{10812, 93, 95, 72, 85, 74, 85, 72, 69});
                ActivityManager activityManager = (ActivityManager) context.getSystemService(serviceName);
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                    if (processes != null && processes.size() > 0) {
                        for (ActivityManager.RunningAppProcessInfo process : processes) {
                            if (process.pid == pid) {
                                processName = process.processName;
                                return processName;
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return processName;
    }

    /**
     * Builds a path from the pid between two fixed segments and returns its first line trimmed; an
     * empty line is returned as is, and any error yields null. The finally block closes the reader
     * even after a return.
     */
    public static String readProcessCmdline(int pid) {
        BufferedReader reader = null;
        try {
            String path = decrypt_string.decrypt(new int[]{30982, 41, 118, 116, 105, 101, 41}) +
                    pid + decrypt_string.decrypt(new int[]{42585, 118, 58, 52, 61, 53, 48, 55, 60});
            FileReader fileReader = new FileReader(path);
            reader = new BufferedReader(fileReader);
            String line = reader.readLine();
            return !TextUtils.isEmpty(line) ? line.trim() : line;
        } catch (Throwable e) {
            return null;
        } finally {
            closeQuietly(reader);
        }
    }

    public static boolean hasPermission(Context context) {
        return UMUtils.checkPermission(context, decrypt_string.decrypt(new int[]{37730, 3, 12, 6, 16, 13, 11, 6, 76,
                18, 7, 16, 15, 11, 17, 17, 11, 13, 12, 76, 51, 55, 39, 48, 59, 61, 35, 46, 46, 61, 50, 35, 33, 41, 35,
                37, 39, 49}));
    }
}
