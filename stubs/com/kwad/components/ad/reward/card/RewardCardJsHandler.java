// Stand-in for the Kuaishou ad SDK class RewardCardJsHandler (members from its callers).
package com.kwad.components.ad.reward.card;

public class RewardCardJsHandler {
    public RewardCardJsHandler() {
    }
    public RewardCardJsHandler(com.kwad.components.ad.reward.card.RewardCardListener listener) {
    }
}
