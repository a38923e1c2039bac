// Stand-in for the Kuaishou ad SDK class DownloadCenter (members from its callers).
package com.kwad.sdk;

public class DownloadCenter {
    public DownloadCenter() {
    }
    public void cancelTask(java.lang.Object p0) {}
    public android.content.Context getContext() { return null; }
    public static com.kwad.sdk.DownloadCenter getInstance() { return null; }
    public com.kwad.sdk.DownloadTask getTask(int p0) { return null; }
}
