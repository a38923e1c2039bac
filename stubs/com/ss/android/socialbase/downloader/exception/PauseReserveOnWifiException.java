// Stand-in for the Pangle downloader's error for a download paused until Wi-Fi returns; not retried.
package com.ss.android.socialbase.downloader.exception;

public class PauseReserveOnWifiException extends ln {
    public PauseReserveOnWifiException() {
        super(1013, "download waits for Wi-Fi");
    }
}
