// Stand-in for the Pangle downloader's dr.
package com.ss.android.socialbase.downloader.network;

public class dr {
    public void it() {
    }

    public dr(String name) {
    }

    public dr() {
    }

    public Object u() {
        return null;
    }
}
