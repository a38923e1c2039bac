// Stand-in for the Pangle downloader's x.
package com.ss.android.socialbase.downloader.network;

public class x {
    public Object f() {
        return null;
    }

    public Object u(String key) {
        return null;
    }
}
