// Stand-in for the Kuaishou ad SDK class RewardCardListener (members from its callers).
package com.kwad.components.ad.reward.card;

public class RewardCardListener {
    public RewardCardListener() {
    }
    public void onCardChanged(com.kwad.components.ad.reward.card.RewardCardModel model) {}
}
