// Stand-in for the Kuaishou ad SDK class DownloadCenter (members from its callers).
package com.kwad.sdk;

public class DownloadCenter {
    private static final com.kwad.sdk.DownloadCenter INSTANCE = new com.kwad.sdk.DownloadCenter();
    public DownloadCenter() {
    }
    public void cancelTask(java.lang.Object id) {}
    public android.content.Context getContext() { return com.kwad.sdk.service.ServiceProvider.getContext(); }
    public static com.kwad.sdk.DownloadCenter getInstance() { return INSTANCE; }
    public com.kwad.sdk.DownloadTask getTask(int taskId) { return null; }
}
