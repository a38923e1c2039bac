// Stand-in for the Kuaishou ad SDK class AdTrackLog (members from its callers).
package com.kwad.sdk.core.report;

public class AdTrackLog extends com.kwad.sdk.core.response.base.ParsableModel {
    public int adLiveComponentReady;
    public int adLiveSwitch;
    public int adTkLiveSwitch;
    public java.lang.String apiSdkVersion;
    public int isPlugin;
    public int preLandingPageShowType;
    public int preLandingPageSwitch;
    public int rewardAdvanceSwitch;
    public int rewardDetailCallPositionY;
    public int rewardDetailStatusBarHeight;
    public int rewardSkipShowTime;
    public java.lang.String sceneId;
    public int screenOrientation;
    public int serverCheckSwitch;
    public java.lang.String templateId;
    public AdTrackLog() {
    }
}
