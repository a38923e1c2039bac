// Stand-in for the Pangle downloader's AdDownloadModel.
package com.ss.android.downloadad.api.download;

public class AdDownloadModel {
    public CharSequence getTaskKey() {
        return false;
    }

    public void setTaskKey(String p0) {
    }

    public static class Builder {
    }

    public Object setFunnelType(int p0) {
        return null;
    }
}
