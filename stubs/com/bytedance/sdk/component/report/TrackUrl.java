// Stand-in for the Pangle SDK's tracking url record: id, url, random-placeholder flag and sends left.
package com.bytedance.sdk.component.report;

public class TrackUrl {
    private final String id;
    private final String url;
    private final boolean replaceRandom;
    private int retryCount;

    public TrackUrl(String id, String url, boolean replaceRandom, int retryCount) {
        this.id = id;
        this.url = url;
        this.replaceRandom = replaceRandom;
        this.retryCount = retryCount;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean needsRandom() {
        return replaceRandom;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
