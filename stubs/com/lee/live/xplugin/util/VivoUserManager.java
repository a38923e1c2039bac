// Stand-in for the xplugin library's vivo user manager (user state refreshed after the ad SDK init).
package com.lee.live.xplugin.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VivoUserManager {
    private static VivoUserManager instance;
    private static boolean initialized;
    private static long refreshedAt;
    private Handler handler;

    public static synchronized VivoUserManager getInstance() {
        if (instance == null) {
            instance = new VivoUserManager();
        }
        return instance;
    }

    public static void initialize() {
        initialized = true;
    }

    public static void refresh() {
        if (initialized) {
            refreshedAt = System.currentTimeMillis();
            Log.d("VivoUserManager", "refreshed");
        }
    }

    public void initHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }
}
