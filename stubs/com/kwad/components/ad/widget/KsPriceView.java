// Stand-in for the Kuaishou ad SDK class KsPriceView (members from its callers).
package com.kwad.components.ad.widget;

public class KsPriceView extends android.widget.TextView {
    public KsPriceView(android.content.Context p0) {
        super(p0);
    }
    public KsPriceView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void bindPrice(java.lang.Object p0, java.lang.Object p1, boolean p2) {}
    public com.kwad.components.ad.reward.presenter.Config getConfig() { return null; }
    public void setPrice(java.lang.Object p0, java.lang.Object p1) {}
}
