// Stand-in for the Kuaishou ad SDK class KSCouponLabelTextView (members from its callers).
package com.kwad.components.ad.reward.widget;

public class KSCouponLabelTextView extends android.widget.TextView {
    public KSCouponLabelTextView(android.content.Context p0) {
        super(p0);
    }
    public KSCouponLabelTextView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setText(java.lang.Object p0) {}
}
