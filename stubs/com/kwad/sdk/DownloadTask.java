// Stand-in for the Kuaishou ad SDK class DownloadTask (members from its callers).
package com.kwad.sdk;

public class DownloadTask {
    public java.lang.Object downloadEnablePause;
    private boolean notificationRemoved;
    public DownloadTask() {
    }
    public int getId() { return 0; }
    public int getSmallFileSoFarBytes() { return 0; }
    public int getSmallFileTotalBytes() { return 0; }
    public java.lang.Object getTag() { return null; }
    public java.lang.String getTargetFilePath() { return null; }
    public boolean isCompleted() { return false; }
    public boolean isNotificationRemoved() { return notificationRemoved; }
    public boolean isPaused() { return false; }
    public void setNotificationRemoved(boolean removed) { notificationRemoved = removed; }
    public static class DownloadRequest implements java.io.Serializable {
        public DownloadRequest() {
        }
    }
}
