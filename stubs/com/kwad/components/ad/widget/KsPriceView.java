// Stand-in for the Kuaishou ad SDK class KsPriceView (members from its callers).
// @gen
package com.kwad.components.ad.widget;

public class KsPriceView {
    public KsPriceView() {
    }
    public void bindPrice(java.lang.Object p0, java.lang.Object p1, boolean p2) {}
    public com.kwad.components.ad.reward.n.Config getConfig() { return null; }
    public void setPrice(java.lang.Object p0, java.lang.Object p1) {}
}
