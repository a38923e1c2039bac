// Stand-in for the Pangle downloader's ci_2.
package com.ss.android.socialbase.appdownloader;

public class ci_2 {
    public static int u() {
        return 0;
    }

    public static int ln() {
        return 0;
    }

    public static int b() {
        return 0;
    }

    public static int st() {
        return 0;
    }

    public static int d() {
        return 0;
    }

    public static Object t() {
        return null;
    }

    public static Object ns() {
        return null;
    }

    public static int xz() {
        return 0;
    }

    public static Object oe() {
        return null;
    }

    public static Object dr() {
        return null;
    }

    public static Object i() {
        return null;
    }

    public static Object p() {
        return null;
    }

    public static Object m() {
        return null;
    }

    public static Object c() {
        return null;
    }

    public static Object uy() {
        return null;
    }

    public static Object um() {
        return null;
    }

    public static Object oz() {
        return null;
    }

    public static Object lb() {
        return null;
    }

    public static Object x() {
        return null;
    }
}
