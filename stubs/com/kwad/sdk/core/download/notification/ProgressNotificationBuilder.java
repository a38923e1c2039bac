// Stand-in for the Kuaishou ad SDK class ProgressNotificationBuilder (members from its callers).
package com.kwad.sdk.core.download.notification;

public class ProgressNotificationBuilder {
    public ProgressNotificationBuilder() {
    }
    public android.widget.RemoteViews build() { return null; }
    public static com.kwad.sdk.core.download.notification.ProgressNotificationBuilder create(android.content.Context p0, java.lang.Object p1, java.lang.Object p2) { return null; }
    public void setControlBtnPaused(boolean p0) {}
    public void setIcon(android.graphics.Bitmap p0) {}
    public void setName(java.lang.String p0) {}
    public void setPercentNum(java.lang.String p0) {}
    public void setProgress(int p0, int p1, boolean p2) {}
    public void setSize(java.lang.String p0) {}
    public void setStatus(java.lang.String p0) {}
}
