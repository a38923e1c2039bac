// Stand-in for the Pangle downloader's UrlEntry.
package com.ss.android.socialbase.downloader.segment;

public class UrlEntry {
    public UrlEntry(String p0, boolean p1) {
    }

    public UrlEntry() {
    }

    public boolean isFailed() {
        return false;
    }

    public int getFailCount() {
        return 0;
    }

    public Object host;

    public static Object url;

    public Object primary;
}
