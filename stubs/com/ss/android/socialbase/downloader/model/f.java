// Stand-in for the Pangle downloader's f.
package com.ss.android.socialbase.downloader.model;

public class f {
    public void u(long start, long end) {
    }
}
