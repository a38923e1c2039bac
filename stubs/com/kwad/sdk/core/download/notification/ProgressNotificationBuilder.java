// Stand-in for the Kuaishou ad SDK class ProgressNotificationBuilder (members from its callers).
package com.kwad.sdk.core.download.notification;

public class ProgressNotificationBuilder {
    public ProgressNotificationBuilder() {
    }
    public android.widget.RemoteViews build() { return null; }
    public static com.kwad.sdk.core.download.notification.ProgressNotificationBuilder create(android.content.Context context, java.lang.Object taskId, java.lang.Object enablePause) { return null; }
    public void setControlBtnPaused(boolean paused) {}
    public void setIcon(android.graphics.Bitmap icon) {}
    public void setName(java.lang.String name) {}
    public void setPercentNum(java.lang.String percent) {}
    public void setProgress(int max, int progress, boolean indeterminate) {}
    public void setSize(java.lang.String size) {}
    public void setStatus(java.lang.String status) {}
}
