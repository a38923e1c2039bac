// Stand-in for the Pangle downloader's AdInfo2.
package com.ss.android.downloadlib.addownload.manage;

public class AdInfo2 {
    public Object title;

    public long getAdId() {
        return 0L;
    }

    public static long packIds(long p0, long p1) {
        return 0L;
    }

    public Object adId;

    public Object downloadId;

    public Object label;

    public Object url;

    public Object packageName;

    public Object appName;

    public Object versionName;

    public Object extras;

    public String privacyPolicyUrl;

    public Object permissions;
}
