// Stand-in for the Pangle downloader's b.
package com.ss.android.socialbase.downloader.depend;

public class b {
    public static Object u() {
        return null;
    }

    public boolean u(long p0, long p1, c p2) {
        return false;
    }
}
