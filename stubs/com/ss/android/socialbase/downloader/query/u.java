// Stand-in for the Pangle downloader's u.
package com.ss.android.socialbase.downloader.query;

public class u {
    public static boolean u(int flag) {
        return false;
    }
}
