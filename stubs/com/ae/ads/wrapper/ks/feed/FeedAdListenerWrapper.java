// Stand-in for the vivo ad SDK class FeedAdListenerWrapper (members from its callers).
package com.ae.ads.wrapper.ks.feed;

public class FeedAdListenerWrapper implements com.kwad.sdk.api.KsLoadManager.FeedAdListener {
    private final com.kwad.sdk.api.KsLoadManager.FeedAdListener listener;

    public FeedAdListenerWrapper(com.kwad.sdk.api.KsLoadManager.FeedAdListener delegate, java.lang.String posId) {
        listener = delegate;
    }

    @Override
    public void onError(int code, String msg) {
        listener.onError(code, msg);
    }

    @Override
    public void onFeedAdLoad(java.util.List<com.kwad.sdk.api.KsFeedAd> list) {
        listener.onFeedAdLoad(list);
    }
}
