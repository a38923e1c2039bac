// Stand-in for the Kuaishou ad SDK class KsLogoView (members from its callers).
package com.kwad.components.core.widget;

public class KsLogoView extends android.widget.LinearLayout {
    public KsLogoView(android.content.Context p0) {
        super(p0);
    }
    public KsLogoView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public KsLogoView(android.content.Context p0, boolean p1) {
        super(p0);
    }
    public void bindTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public static java.lang.Object getLogoImage(com.kwad.components.core.widget.KsLogoView p0) { return null; }
    public void setLogoLoadFinishListener(com.kwad.components.core.widget.KsLogoView.LogoLoadFinishListener p0) {}
    public static class LogoLoadFinishListener {
        public LogoLoadFinishListener() {
        }
        public void onLogoLoadFinish() {}
    }
}
