// Stand-in for the Kuaishou ad SDK class PlayableStateManager (members from its callers).
package com.kwad.components.ad.reward;

public class PlayableStateManager {
    public PlayableStateManager() {
    }
    public void addListener(com.kwad.components.ad.fullscreen.presenter.PlayEndPresenter p0) {}
    public static com.kwad.components.ad.reward.PlayableStateManager getInstance() { return null; }
    public void removeListener(com.kwad.components.ad.fullscreen.presenter.PlayEndPresenter p0) {}
}
