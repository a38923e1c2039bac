// Stand-in for the Kuaishou ad SDK class KsNotificationCompat (members from its callers).
package com.kwad.sdk.api.push;

public class KsNotificationCompat {
    public KsNotificationCompat() {
    }
    public static class Builder {
        public Builder() {
        }
        public Builder(android.content.Context context, java.lang.String channelId) {
        }
        public android.widget.RemoteViews build() { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setAutoCancel(boolean autoCancel) { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setContent(android.widget.RemoteViews views) { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setContentIntent(android.app.PendingIntent intent) { return null; }
        public void setDeleteIntent(java.lang.Object intent) {}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setOngoing(boolean ongoing) { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setOnlyAlertOnce(boolean onlyAlertOnce) { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setPriority(int priority) { return null; }
        public void setSmallIcon(java.lang.Object icon) {}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setWhen(long when) { return null; }
    }
}
