// Stand-in for the vivo ad SDK class FeedAdListenerWrapper (members from its callers).
package com.ae.ads.wrapper.ks.feed;

public class FeedAdListenerWrapper implements com.kwad.sdk.api.KsLoadManager.FeedAdListener {
    private com.kwad.sdk.api.KsLoadManager.FeedAdListener listener;

    public FeedAdListenerWrapper() {
    }
    public FeedAdListenerWrapper(com.kwad.sdk.api.KsLoadManager.FeedAdListener p0, java.lang.String p1) {
        listener = p0;
    }

    @Override
    public void onError(int code, String msg) {
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    @Override
    public void onFeedAdLoad(java.util.List<com.kwad.sdk.api.KsFeedAd> list) {
        if (listener != null) {
            listener.onFeedAdLoad(list);
        }
    }
}
