// Stand-in for the Kuaishou ad SDK class KsPriceView (members from its callers).
package com.kwad.components.ad.widget;

public class KsPriceView extends android.widget.TextView {
    private final com.kwad.components.ad.widget.KsPriceView.Config config = new com.kwad.components.ad.widget.KsPriceView.Config();
    public KsPriceView(android.content.Context context) {
        super(context);
    }
    public KsPriceView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void bindPrice(java.lang.Object price, java.lang.Object originPrice, boolean p2) {
        setPrice(price, originPrice);
    }
    public com.kwad.components.ad.widget.KsPriceView.Config getConfig() { return config; }
    public void setPrice(java.lang.Object price, java.lang.Object originPrice) {
        setText(price == null ? null : java.lang.String.valueOf(price));
    }
    public static class Config {
        public int originPriceTextSize;
        public int originSymbolTextSize;
        public int originPriceTextColor;
        public Config() {
        }
        public com.kwad.components.ad.widget.KsPriceView.Config setOriginPriceTextSize(int textSize) {
            originPriceTextSize = textSize;
            return this;
        }
        public com.kwad.components.ad.widget.KsPriceView.Config setOriginSymbolTextSize(int textSize) {
            originSymbolTextSize = textSize;
            return this;
        }
        public com.kwad.components.ad.widget.KsPriceView.Config setOriginPriceTextColor(int textColor) {
            originPriceTextColor = textColor;
            return this;
        }
    }
}
