// Stand-in for the Pangle SDK's TrackUrl.
package com.bytedance.sdk.component.report;

public class TrackUrl {
    private String url;

    private int retryCount;

    public TrackUrl(String a0, String a1, boolean a2, int a3) {
    }

    public TrackUrl() {
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getUrl() {
        return url;
    }

    public boolean needsRandom() {
        return false;
    }

    public void setRetryCount(int a0) {
        this.retryCount = a0;
    }
}
