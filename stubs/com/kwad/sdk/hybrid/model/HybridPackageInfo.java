// Stand-in for the Kuaishou ad SDK class HybridPackageInfo (members from its callers).
package com.kwad.sdk.hybrid.model;

public class HybridPackageInfo extends com.kwad.sdk.downloadinfo.HybridPackageInfo {
    public java.lang.Object downloadPath;
    public java.lang.Object loadType;
    public java.lang.String packageUrl;
    public java.lang.String sceneId;
    public java.lang.Object version;
    private long downloadStartTime;
    public HybridPackageInfo() {
    }
    public long getDownloadStartTime() { return downloadStartTime; }
    public void setDownloadStartTime(long startTime) { downloadStartTime = startTime; }
}
