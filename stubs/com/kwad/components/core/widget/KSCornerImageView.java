// Stand-in for the Kuaishou ad SDK class KSCornerImageView (members from its callers).
// @gen
package com.kwad.components.core.widget;

public class KSCornerImageView {
    public KSCornerImageView() {
    }
    public void setOnClickListener(com.kwad.components.ad.reward.n.JinniuDialog p0) {}
    public void setOnClickListener(com.kwad.components.ad.reward.n.RewardOrderCard p0) {}
}
