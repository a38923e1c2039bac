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

    public static int t() {
        return 0;
    }

    public static int ns() {
        return 0;
    }

    public static int xz() {
        return 0;
    }

    public static int oe() {
        return 0;
    }

    public static int dr() {
        return 0;
    }

    public static int i() {
        return 0;
    }

    public static int p() {
        return 0;
    }

    public static int m() {
        return 0;
    }

    public static int c() {
        return 0;
    }

    public static int uy() {
        return 0;
    }

    public static int um() {
        return 0;
    }

    public static int oz() {
        return 0;
    }

    public static int lb() {
        return 0;
    }

    public static int x() {
        return 0;
    }
}
