// Stand-in for the Pangle downloader's it.
package com.ss.android.socialbase.downloader.downloader;

public class it {
    private static final it INSTANCE = new it();

    public static it u() {
        return INSTANCE;
    }

    public Object ns(int downloadId) {
        return null;
    }
}
