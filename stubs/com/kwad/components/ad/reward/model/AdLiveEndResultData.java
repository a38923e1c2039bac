// Stand-in for the Kuaishou ad SDK class AdLiveEndResultData (members from its callers).
// @gen
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public AdLiveEndResultData() {
    }
    public static class AdLivePushEndInfo {
        public java.lang.Object mDisplayLikeUserCount;
        public java.lang.Object mDisplayWatchingUserCount;
        public long mLiveDuration;
        public AdLivePushEndInfo() {
        }
    }
}
