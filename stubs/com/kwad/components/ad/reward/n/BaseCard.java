// Stand-in for the Kuaishou ad SDK class BaseCard (members from its callers).
package com.kwad.components.ad.reward.n;

public class BaseCard {
    public BaseCard() {
    }
    public void bind(com.kwad.components.ad.reward.presenter.Config p0) {}
    public android.view.View getRootView() { return null; }
    public void onAltClick(android.view.View p0) {}
    public void onCardClick(android.view.View p0) {}
}
