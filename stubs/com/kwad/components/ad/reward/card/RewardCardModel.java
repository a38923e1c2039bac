// Stand-in for the Kuaishou ad SDK class RewardCardModel (members from its callers).
package com.kwad.components.ad.reward.card;

public class RewardCardModel extends com.kwad.sdk.core.response.base.ParsableModel {
    public static java.lang.Object STATUS_NONE;
    public int cardStyle;
    public int cardType;
    public RewardCardModel() {
    }
    public int getStatus() { return 0; }
}
