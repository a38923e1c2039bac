// Stand-in for the Pangle downloader's xz.
package com.ss.android.socialbase.downloader.network;

public class xz {
    public Object name() {
        return null;
    }
}
