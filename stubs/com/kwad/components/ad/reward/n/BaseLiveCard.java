// Stand-in for the Kuaishou ad SDK class BaseLiveCard (members from its callers).
package com.kwad.components.ad.reward.n;

public class BaseLiveCard {
    public android.view.ViewGroup rootContainer;
    public android.view.ViewGroup rootView;
    public BaseLiveCard() {
    }
    public void bind(com.kwad.components.ad.reward.presenter.Config config) {}
    public android.view.View getRootView() { return null; }
    public void inflateStub(android.view.ViewGroup container, java.lang.Object stubId, java.lang.Object rootId) {}
    public void initStub(android.view.ViewGroup container, java.lang.Object stubId, java.lang.Object rootId) {}
    public void onUnbind() {}
    public void onViewShown(boolean shown) {}
    public void onVisibilityChanged(boolean visible) {}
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
