// Stand-in for the Kuaishou ad SDK class FeedConfig (members from its callers).
package com.kwad.components.ad.feed.config;

public class FeedConfig {
    public FeedConfig() {
    }
    public static void init() {}
}
