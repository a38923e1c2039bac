// Stand-in for the Kuaishou ad SDK class RewardCardManager (members from its callers).
package com.kwad.components.ad.reward.card;

public class RewardCardManager {
    public RewardCardManager() {
    }
    public java.lang.Object getCardData() { return null; }
    private static final com.kwad.components.ad.reward.card.RewardCardManager INSTANCE = new com.kwad.components.ad.reward.card.RewardCardManager();
    public static com.kwad.components.ad.reward.card.RewardCardManager getInstance() { return INSTANCE; }
    public void register(com.kwad.components.core.webview.jshandler.DataQueryHandler handler) {}
    public void updateStatus(java.lang.Object adTemplate, java.lang.Object status) {}
}
