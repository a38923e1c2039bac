// Stand-in for the Kuaishou ad SDK class InstallNotificationBuilder (members from its callers).
package com.kwad.sdk.core.download.notification;

public class InstallNotificationBuilder {
    public InstallNotificationBuilder() {
    }
    public android.widget.RemoteViews build() { return null; }
    public static com.kwad.sdk.core.download.notification.InstallNotificationBuilder create(android.content.Context context) { return null; }
    public void setIcon(android.graphics.Bitmap icon) {}
    public void setInstallText(java.lang.String text) {}
    public void setName(java.lang.String name) {}
    public void setSize(java.lang.String size) {}
    public void setStatus(java.lang.String status) {}
}
