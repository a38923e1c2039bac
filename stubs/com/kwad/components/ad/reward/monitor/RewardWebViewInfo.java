// Stand-in for the Kuaishou ad SDK class RewardWebViewInfo (members from its callers).
package com.kwad.components.ad.reward.monitor;

public class RewardWebViewInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public long durationMs;
    public java.lang.String event;
    public java.lang.String pageType;
    public java.lang.String sceneId;
    public java.lang.String source;
    public int status;
    public int timeType;
    public java.lang.String url;
    public RewardWebViewInfo() {
    }
}
