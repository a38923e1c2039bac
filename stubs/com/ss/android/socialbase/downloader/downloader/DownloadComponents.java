// Stand-in for the Pangle downloader's DownloadComponents.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.network.DownloadHttpConnection;

import android.content.Context;

import org.json.JSONObject;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.model.NameValue;
import com.ss.android.socialbase.downloader.network.HostLookup;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DownloadComponents {
    public static Object getDownloadCache() {
        return null;
    }

    public static JSONObject getSettingsJson() {
        return null;
    }

    public static Context getAppContext() {
        return null;
    }

    public static HostLookup getDownloadDns() {
        return null;
    }

    public static HostLookup getDnsResolver() {
        return null;
    }

    public static DownloadHttpConnection requestSimple(String p0, List<NameValue> p1) {
        return null;
    }

    public static Object getCpuExecutor() {
        return null;
    }

    public static boolean isAutoRefreshUnSuccessTask() {
        return false;
    }

    public static Object scheduleDelayed(Runnable p0, int p1, TimeUnit p2) {
        return null;
    }

    public static void setAppContext(DownloadHandlerService p0) {
    }
}
