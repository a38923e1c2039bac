// Stand-in for the Pangle downloader's PauseReserveOnWifiException: a download stop without further data.
package com.ss.android.socialbase.downloader.exception;

public class PauseReserveOnWifiException extends BaseException {
    public PauseReserveOnWifiException() {
    }
}
