/*
 * Classifies the active network into codes 0 to 3, reports SIM state and builds per-hour arrays
 * from two record lists held by SoftDecStats. One lazily created instance holds the system service
 * handles and an hour window. The constructor derives that window from SoftDecConfig's millisecond
 * window, and setHourWindow keeps every later change within 1 to 168. The hourly methods read the
 * window at call time, so a caller such as SensorCollector sets it before reading them.
 */
package com.bytedance.sdk.component.panglearmor.stats;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.panglearmor.ArmorContext;
import com.common.decrypt_string;

import java.lang.reflect.Method;
import java.util.LinkedList;

import org.json.JSONObject;

public class NetworkStatus {

    /**
     * Holds -1 until updateNetworkType first runs; after that it holds the last code from
     * detectNetworkType.
     */
    private volatile int networkType = -1;
    /**
     * Sets the length of the arrays returned by both hourly methods. setHourWindow keeps it within
     * 1 to 168.
     */
    private volatile int windowHours;
    private ConnectivityManager connectivityManager = null;
    private TelephonyManager telephonyManager = null;

    private static volatile NetworkStatus instance;

    public NetworkStatus() {
        Context context = ArmorContext.getContext();
        if (context != null) {
            // If no context is available, both handles stay null. Every method that uses them
            // checks for null first.
            connectivityManager = (ConnectivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{8423,132,136,137,137,130,132,147,142,145,142,147,158}));
            telephonyManager = (TelephonyManager) context.getSystemService(decrypt_string.decrypt(new int[]{16436,68,92,91,90,81}));
        }

        // A window of 86,400,000 ms becomes 24 hours. Integer division truncates, so a window
        // under one hour gives 0, which setHourWindow raises to 1.
        long window = SoftDecConfig.getInstance().getWindowMillis();
        setHourWindow((int) (window / 1000 / 60 / 60));
    }

    public int updateNetworkType() {
        networkType = detectNetworkType();
        return networkType;
    }

    /**
     * Codes are 0 for no available network, an unrecognised transport, missing capabilities or any
     * exception; 1 for Wi-Fi; 2 for cellular; and 3 for Wi-Fi when readHiddenFlag returns true. On
     * API 23 and above, a null active Network or null capabilities falls through to the final 0,
     * even when the legacy NetworkInfo reported the network as available.
     */
    private int detectNetworkType() {
        NetworkInfo activeNetwork;
        try {
            activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isAvailable()) {
                return 0;
            }
            // 1. Modern Way：Android 6.0+ (API 23+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network activeNet = connectivityManager.getActiveNetwork();
                if (activeNet != null) {
                    NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(activeNet);
                    if (caps != null) {
                        boolean isMobile = caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                        boolean isWifi = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                        // readHiddenFlag is evaluated before isWifi, so the reflective call runs
                        // on every detection. A network that reports both Wi-Fi and cellular
                        // transports is classed as Wi-Fi because Wi-Fi is tested first.
                        if (readHiddenFlag(connectivityManager) && isWifi) {
                            return 3;
                        } else if (isWifi) {
                            return 1;
                        } else if (isMobile) {
                            return 2;
                        } else {
                            return 0;
                        }
                    }
                }
            } else {
                // 2. Old Way：API < 23
                int type = activeNetwork.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    if (readHiddenFlag(connectivityManager)) {
                        return 3;
                    } else {
                        return 1;
                    }
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    return 2;
                }
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Uses double-checked locking. Because the field is volatile, other threads see a fully
     * constructed instance.
     */
    public static NetworkStatus getInstance() {
        if (instance == null) {
            synchronized (NetworkStatus.class) {
                if (instance == null) {
                    instance = new NetworkStatus();
                }
            }
        }
        return instance;
    }

    /**
     * Returns TelephonyManager's SIM state constant, or -1 when no TelephonyManager was obtained.
     */
    public int getSimState() {
        if (telephonyManager != null) {
            return telephonyManager.getSimState();
        }
        return -1;
    }

    @NonNull
    public int[] getHourlyHistory() {
        int[] counts = new int[windowHours];
        String recordType = decrypt_string.decrypt(new int[]{2926,29,30,49,0,11,26});
        LinkedList<JSONObject> records = SoftDecStats.getInstance().getRecords(recordType);
        if (records != null && records.size() > 0) {
            JSONObject latest = records.getLast();
            int latestHour = (int) (latest.optLong(decrypt_string.decrypt(new int[]{2109,73}), 0) / 1000 / 60 / 60);
            for (JSONObject obj : records) {
                long timestamp = obj.optLong(decrypt_string.decrypt(new int[]{2109,73}), 0);
                int total = obj.optInt(decrypt_string.decrypt(new int[]{9926,176,167,170}), 0);
                int hoursAgo = latestHour - (int) (timestamp / 1000 / 60 / 60);
                if (hoursAgo >= 0 && hoursAgo < windowHours) {
                    counts[hoursAgo] = total;
                }
            }
        }
        return counts;
    }

    @NonNull
    public int[] getHourlyCurrent() {
        int[] counts = new int[windowHours];
        String recordType = decrypt_string.decrypt(new int[]{12286,141,142,161,141,157,140,155,155,144});
        LinkedList<JSONObject> records = SoftDecStats.getInstance().getRecords(recordType);
        if (records != null && records.size() > 0) {
            int currentHour = (int) (System.currentTimeMillis() / 1000 / 60 / 60);
            for (JSONObject obj : records) {
                long timestamp = obj.optLong(decrypt_string.decrypt(new int[]{43875,23}), 0);
                int delta = obj.optInt(decrypt_string.decrypt(new int[]{44196,210,197,200}), 0);
                int hoursAgo = currentHour - (int) (timestamp / 1000 / 60 / 60);
                if (hoursAgo >= 0 && hoursAgo < windowHours) {
                    counts[hoursAgo] = delta;
                }
            }
        }
        return counts;
    }

    // Invokes a hidden no-argument boolean method of ConnectivityManager via reflection
    private static boolean readHiddenFlag(ConnectivityManager cm) {
        String methodName = decrypt_string.decrypt(new int[]{1283,100,102,119,78,108,97,106,111,102,71,98,119,98,70,109,98,97,111,102,103});
        try {
            Method method = ConnectivityManager.class.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return (Boolean) method.invoke(cm);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Examples: 0 becomes 1, 200 becomes 168, and 24 stays 24.
     */
    public void setHourWindow(int hourWindow) {
        if (hourWindow < 1) {
            this.windowHours = 1;
        } else if (hourWindow > 168) {
            this.windowHours = 168;
        } else {
            this.windowHours = hourWindow;
        }
    }
}
