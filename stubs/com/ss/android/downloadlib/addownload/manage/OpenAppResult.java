// Stand-in for the Pangle downloader's OpenAppResult.
package com.ss.android.downloadlib.addownload.manage;

public class OpenAppResult {
    public int getType() {
        return 0;
    }

    public String getMessage() {
        return null;
    }

    public Integer getErrorCode() {
        return null;
    }
}
