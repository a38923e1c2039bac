// Stand-in for the Kuaishou ad SDK class KsAuthorIconView (members from its callers).
package com.kwad.components.ad.reward.widget;

public class KsAuthorIconView extends android.widget.ImageView {
    public KsAuthorIconView(android.content.Context context) {
        super(context);
    }
    public KsAuthorIconView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void applyStyle(com.kwad.components.core.widget.ViewStyle style) {}
    public void bindTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {}
}
