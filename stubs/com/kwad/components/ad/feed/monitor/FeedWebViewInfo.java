// Stand-in for the Kuaishou ad SDK class FeedWebViewInfo (members from its callers).
package com.kwad.components.ad.feed.monitor;

public class FeedWebViewInfo {
    public long durationMs;
    public java.lang.String event;
    public java.lang.String sceneId;
    public int timeType;
    public java.lang.String url;
    public FeedWebViewInfo() {
    }
}
