// Stand-in for the Pangle downloader's AdConfigHolder.
package com.ss.android.downloadlib;

public class AdConfigHolder {
    public static AdConfigHolder getInstance() {
        return null;
    }
}
