// Stand-in for the Kuaishou ad SDK class BaseCard (members from its callers).
package com.kwad.components.ad.reward.n;

public class BaseCard {
    public BaseCard() {
    }
    public void bind(com.kwad.components.ad.reward.presenter.Config config) {}
    public android.view.View getRootView() { return null; }
    public void onAltClick(android.view.View view) {}
    public void onCardClick(android.view.View view) {}
}
