// Stand-in for the Kuaishou ad SDK class KsNotificationCompat (members from its callers).
package com.kwad.sdk.api.push;

public class KsNotificationCompat {
    public KsNotificationCompat() {
    }
    /**
     * Setters return null here, unlike the SDK builder, which returns itself for chaining.
     */
    public static class Builder {
        public Builder() {
        }
        public Builder(android.content.Context p0, java.lang.String p1) {
        }
        public android.widget.RemoteViews build() { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setAutoCancel(boolean p0) { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setContent(android.widget.RemoteViews p0) { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setContentIntent(android.app.PendingIntent p0) { return null; }
        public void setDeleteIntent(java.lang.Object p0) {}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setOngoing(boolean p0) { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setOnlyAlertOnce(boolean p0) { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setPriority(int p0) { return null; }
        public void setSmallIcon(java.lang.Object p0) {}
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setWhen(long p0) { return null; }
    }
}
