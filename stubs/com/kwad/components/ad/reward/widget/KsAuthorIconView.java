// Stand-in for the Kuaishou ad SDK class KsAuthorIconView (members from its callers).
// @gen
package com.kwad.components.ad.reward.widget;

public class KsAuthorIconView extends android.widget.TextView {
    public KsAuthorIconView() {
    }
    public void applyStyle(com.kwad.components.core.widget.ViewStyle p0) {}
    public void bindTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public void setOnClickListener(com.kwad.components.ad.reward.n.LiveActionBarCard p0) {}
    public void setVisibility(int p0) {}
}
