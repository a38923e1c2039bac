// Stand-in for the Vungle SDK's placement model: holds its reference id and whether it is rewarded.
package com.vungle.ads.internal.model;

public class Placement {
    private String referenceId;
    private boolean rewardedVideo;

    public Placement(String referenceId, boolean rewardedVideo) {
        this.referenceId = referenceId;
        this.rewardedVideo = rewardedVideo;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public boolean isRewardedVideo() {
        return rewardedVideo;
    }
}
