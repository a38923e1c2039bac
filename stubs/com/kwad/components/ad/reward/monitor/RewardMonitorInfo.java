// Stand-in for the Kuaishou ad SDK class RewardMonitorInfo (members from its callers).
package com.kwad.components.ad.reward.monitor;

public class RewardMonitorInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public int adCount;
    public int adSceneType;
    public java.lang.String callbackType;
    public long creativeId;
    public long currentDuration;
    public long dataDownloadInterval;
    public long dataLoadInterval;
    public long downloadDuration;
    public long downloadSize;
    public int downloadType;
    public boolean enableFullscreenLayoutOptimise;
    public boolean enableRewardLayoutOptimise;
    public int errorCode;
    public java.lang.String errorMsg;
    public java.lang.String interceptReason;
    public long loadDataDuration;
    public int loadStatus;
    public int loadType;
    public int materialType;
    public int pageStatus;
    public long posId;
    public long renderDuration;
    public int rewardTaskType;
    public int rewardType;
    public int taskStep;
    public int taskType;
    public long totalDuration;
    public long videoDuration;
    public java.lang.String videoUrl;
    public RewardMonitorInfo() {
    }
}
