// Stand-in for the Kuaishou ad SDK class KsNotificationCompat (members from its callers).
// @gen
package com.kwad.sdk.api.push;

public class KsNotificationCompat {
    public KsNotificationCompat() {
    }
    public static class Builder {
        public Builder() {
        }
        public Builder(android.content.Context p0, java.lang.String p1) {
        }
        public android.widget.RemoteViews build() { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setContent(android.widget.RemoteViews p0) { return null; }
        public void setDeleteIntent(java.lang.Object p0) {}
    }
}
