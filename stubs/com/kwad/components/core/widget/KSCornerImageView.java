// Stand-in for the Kuaishou ad SDK class KSCornerImageView (members from its callers).
package com.kwad.components.core.widget;

public class KSCornerImageView extends android.widget.ImageView {
    public KSCornerImageView(android.content.Context p0) {
        super(p0);
    }
    public KSCornerImageView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
