// Stand-in for the Pangle downloader's PauseWifiException: a download stop without further data.
package com.ss.android.socialbase.downloader.exception;

public class PauseWifiException extends BaseException {
    public PauseWifiException() {
    }
}
