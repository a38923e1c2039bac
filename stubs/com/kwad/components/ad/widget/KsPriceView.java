// Stand-in for the Kuaishou ad SDK class KsPriceView (members from its callers).
package com.kwad.components.ad.widget;

public class KsPriceView extends android.widget.TextView {
    private final com.kwad.components.ad.widget.KsPriceView.Config config = new com.kwad.components.ad.widget.KsPriceView.Config();
    public KsPriceView(android.content.Context p0) {
        super(p0);
    }
    public KsPriceView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void bindPrice(java.lang.Object p0, java.lang.Object p1, boolean p2) {
        setPrice(p0, p1);
    }
    public com.kwad.components.ad.widget.KsPriceView.Config getConfig() { return config; }
    public void setPrice(java.lang.Object p0, java.lang.Object p1) {
        setText(p0 == null ? null : java.lang.String.valueOf(p0));
    }
    public static class Config {
        public int originPriceTextSize;
        public int originSymbolTextSize;
        public int originPriceTextColor;
        public Config() {
        }
        public com.kwad.components.ad.widget.KsPriceView.Config setOriginPriceTextSize(int p0) {
            originPriceTextSize = p0;
            return this;
        }
        public com.kwad.components.ad.widget.KsPriceView.Config setOriginSymbolTextSize(int p0) {
            originSymbolTextSize = p0;
            return this;
        }
        public com.kwad.components.ad.widget.KsPriceView.Config setOriginPriceTextColor(int p0) {
            originPriceTextColor = p0;
            return this;
        }
    }
}
