// Stand-in for the Pangle downloader's compliance dialog model: the app facts shown before a download.
package com.ss.android.downloadlib.addownload.manage;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AdInfo2 {
    public long adId;
    public long downloadId;
    public String title;
    public String label;
    public String url;
    public String packageName;
    public String appName;
    public String versionName;
    public String developerName;
    public final List<Pair<String, String>> extras = new ArrayList<>();

    public long getAdId() {
        return adId;
    }

    /** The store key of one ad's dialog model: ad id in the high half, download id in the low half. */
    public static long packIds(long adId, long downloadId) {
        return (adId << 32) ^ (downloadId & 0xffffffffL);
    }
}
