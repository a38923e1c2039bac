// Stand-in for the Kuaishou ad SDK class PlayableStateManager (members from its callers).
package com.kwad.components.ad.reward;

public class PlayableStateManager {
    public PlayableStateManager() {
    }
    public void addListener(com.kwad.components.ad.fullscreen.presenter.PlayEndPresenter listener) {}
    private static final com.kwad.components.ad.reward.PlayableStateManager INSTANCE = new com.kwad.components.ad.reward.PlayableStateManager();
    public static com.kwad.components.ad.reward.PlayableStateManager getInstance() { return INSTANCE; }
    public void removeListener(com.kwad.components.ad.fullscreen.presenter.PlayEndPresenter listener) {}
}
