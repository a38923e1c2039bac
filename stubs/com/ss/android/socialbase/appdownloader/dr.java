// Stand-in for the Pangle downloader's dr.
package com.ss.android.socialbase.appdownloader;

public class dr {
    public static int f(String name) {
        return 0;
    }
}
