// Stand-in for the Pangle downloader's ln.
package com.ss.android.socialbase.downloader.query;

import com.ss.android.socialbase.downloader.exception.BaseException;

public interface ln {
    public static Object f(x p0, String p1) {
        return null;
    }

    public static Object dr(String p0) {
        return null;
    }

    public static Object z(x p0) {
        return null;
    }

    public static Object f(long p0) {
        return null;
    }

    public static Object u(x p0) {
        return null;
    }

    public static boolean lb(BaseException p0) {
        return false;
    }

    public static class x {
    }
}
