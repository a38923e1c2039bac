// Stand-in for the Pangle downloader's error for a download allowed on Wi-Fi only while not on Wi-Fi; not retried.
package com.ss.android.socialbase.downloader.exception;

public class WifiNotValidException extends ln {
    public WifiNotValidException() {
        super(1013, "download is allowed on Wi-Fi only");
    }
}
