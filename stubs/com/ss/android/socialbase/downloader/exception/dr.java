// Stand-in for the Pangle downloader's dr.
package com.ss.android.socialbase.downloader.exception;

public class dr extends Exception {
    public dr() {
    }

    public dr(String message) {
        super(message);
    }

    public String u() {
        return getMessage();
    }
}
