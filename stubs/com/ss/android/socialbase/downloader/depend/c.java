// Stand-in for the Pangle downloader's c.
package com.ss.android.socialbase.downloader.depend;

public class c {
    public c(String p0) {
    }

    public c() {
    }
}
