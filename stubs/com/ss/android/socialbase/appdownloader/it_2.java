// Stand-in for the Pangle downloader's it_2.
package com.ss.android.socialbase.appdownloader;

public class it_2 {
    public static Object oe() {
        return null;
    }
}
