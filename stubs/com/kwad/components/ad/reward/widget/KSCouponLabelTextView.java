// Stand-in for the Kuaishou ad SDK class KSCouponLabelTextView (members from its callers).
package com.kwad.components.ad.reward.widget;

public class KSCouponLabelTextView extends android.widget.TextView {
    public KSCouponLabelTextView(android.content.Context context) {
        super(context);
    }
    public KSCouponLabelTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setText(java.lang.Object text) {}
}
