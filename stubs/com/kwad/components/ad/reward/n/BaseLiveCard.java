// Stand-in for the Kuaishou ad SDK class BaseLiveCard (members from its callers).
package com.kwad.components.ad.reward.n;

public class BaseLiveCard {
    public android.view.ViewGroup rootContainer;
    public android.view.ViewGroup rootView;
    public BaseLiveCard() {
    }
    public void bind(com.kwad.components.ad.reward.presenter.Config p0) {}
    public android.view.View getRootView() { return null; }
    public void inflateStub(android.view.ViewGroup p0, java.lang.Object p1, java.lang.Object p2) {}
    public void initStub(android.view.ViewGroup p0, java.lang.Object p1, java.lang.Object p2) {}
    public void onUnbind() {}
    public void onViewShown(boolean p0) {}
    public void onVisibilityChanged(boolean p0) {}
    public static class RootView {
        public RootView() {
        }
        public android.content.res.Resources getResources() { return null; }
        public static class Resources {
            public Resources() {
            }
        }
    }
}
