// Stand-in for the Kuaishou ad SDK class RewardCardManager (members from its callers).
package com.kwad.components.ad.reward.card;

public class RewardCardManager {
    public RewardCardManager() {
    }
    public java.lang.Object getCardData() { return null; }
    public static com.kwad.components.ad.reward.card.RewardCardManager getInstance() { return null; }
    public void register(com.kwad.components.core.webview.jshandler.DataQueryHandler p0) {}
    public void updateStatus(java.lang.Object p0, java.lang.Object p1) {}
}
