// Stand-in for the Pangle downloader's u.
package com.ss.android.socialbase.downloader.z;

public class u {
    public static void f(String tag, String message) {
    }
}
