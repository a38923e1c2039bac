// Stand-in for the Pangle downloader's ClickDecision.
package com.ss.android.downloadlib.addownload.manage;

public class ClickDecision {
    public int getType() {
        return 0;
    }

    public Integer getResultCode() {
        return null;
    }

    public String getTarget() {
        return null;
    }
}
