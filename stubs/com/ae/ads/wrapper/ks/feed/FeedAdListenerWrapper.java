// Stand-in for the vivo ad SDK class FeedAdListenerWrapper (members from its callers).
package com.ae.ads.wrapper.ks.feed;

public class FeedAdListenerWrapper implements com.kwad.sdk.api.KsLoadManager.FeedAdListener {
    public FeedAdListenerWrapper() {
    }
    public FeedAdListenerWrapper(com.kwad.sdk.api.KsLoadManager.FeedAdListener p0, java.lang.String p1) {
    }
}
