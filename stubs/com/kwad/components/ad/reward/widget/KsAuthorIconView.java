// Stand-in for the Kuaishou ad SDK class KsAuthorIconView (members from its callers).
package com.kwad.components.ad.reward.widget;

public class KsAuthorIconView extends android.widget.ImageView {
    public KsAuthorIconView(android.content.Context p0) {
        super(p0);
    }
    public KsAuthorIconView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void applyStyle(com.kwad.components.core.widget.ViewStyle p0) {}
    public void bindTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) {}
}
