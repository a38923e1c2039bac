// Stand-in for the Kuaishou ad SDK class KSCornerImageView (members from its callers).
package com.kwad.components.core.widget;

public class KSCornerImageView extends android.widget.ImageView {
    public KSCornerImageView(android.content.Context context) {
        super(context);
    }
    public KSCornerImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
