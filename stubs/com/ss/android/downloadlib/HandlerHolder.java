// Stand-in for the Pangle downloader's HandlerHolder.
package com.ss.android.downloadlib;

public class HandlerHolder {
    public static Object getInstance() {
        return null;
    }
}
