// Stand-in for the Kuaishou ad SDK class AdLiveEndResultData (members from its callers).
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public AdLiveEndResultData() {
    }
    public static class AdLivePushEndInfo {
        public java.lang.String mDisplayLikeUserCount;
        public java.lang.String mDisplayWatchingUserCount;
        public long mLiveDuration;
        public AdLivePushEndInfo() {
        }
    }
}
