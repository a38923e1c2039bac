// Stand-in for the Kuaishou ad SDK class FeedSlideConf (members from its callers).
package com.kwad.sdk.core.response.model;

public class FeedSlideConf extends com.kwad.sdk.core.response.base.ParsableModel {
    public int maxRange;
    public int minRange;
    public FeedSlideConf() {
    }
}
