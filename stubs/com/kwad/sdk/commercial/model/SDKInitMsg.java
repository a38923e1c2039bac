// Stand-in for the Kuaishou ad SDK class SDKInitMsg (members from its callers).
package com.kwad.sdk.commercial.model;

public class SDKInitMsg extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String errorReason;
    public int initCount;
    public int initProcess;
    public int initStatus;
    public int initThread;
    public int intBuildNumber;
    public int intDynamicSDK;
    public long launchIntervalTime;
    public long totalDurationTime;
    public SDKInitMsg() {
    }
}
