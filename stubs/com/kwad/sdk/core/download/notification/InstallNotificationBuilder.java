// Stand-in for the Kuaishou ad SDK class InstallNotificationBuilder (members from its callers).
package com.kwad.sdk.core.download.notification;

public class InstallNotificationBuilder {
    public InstallNotificationBuilder() {
    }
    public android.widget.RemoteViews build() { return null; }
    public static com.kwad.sdk.core.download.notification.InstallNotificationBuilder create(android.content.Context p0) { return null; }
    public void setIcon(android.graphics.Bitmap p0) {}
    public void setInstallText(java.lang.String p0) {}
    public void setName(java.lang.String p0) {}
    public void setSize(java.lang.String p0) {}
    public void setStatus(java.lang.String p0) {}
}
