// Stand-in for the Kuaishou ad SDK class LiveWatchingInfoHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class LiveWatchingInfoHandler {
    public LiveWatchingInfoHandler() {
    }
    public static class LiveWatchingInfo {
        public java.lang.String displayLikeUserCount;
        public java.lang.String displayWatchingUserCount;
        public int likeUserCount;
        public long liveDuration;
        public int status;
        public long totalWatchingDuration;
        public int watchingUserCount;
        public LiveWatchingInfo() {
        }
    }
}
