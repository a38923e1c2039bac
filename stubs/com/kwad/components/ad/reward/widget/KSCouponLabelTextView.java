// Stand-in for the Kuaishou ad SDK class KSCouponLabelTextView (members from its callers).
// @gen
package com.kwad.components.ad.reward.widget;

public class KSCouponLabelTextView extends android.view.View {
    public KSCouponLabelTextView() {
    }
    public void setText(java.lang.Object p0) {}
}
