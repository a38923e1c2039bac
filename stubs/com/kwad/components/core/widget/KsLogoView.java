// Stand-in for the Kuaishou ad SDK class KsLogoView (members from its callers).
package com.kwad.components.core.widget;

public class KsLogoView extends android.widget.LinearLayout {
    public KsLogoView(android.content.Context context) {
        super(context);
    }
    public KsLogoView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public KsLogoView(android.content.Context context, boolean p1) {
        super(context);
    }
    public void bindTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {}
    public static java.lang.Object getLogoImage(com.kwad.components.core.widget.KsLogoView logoView) { return null; }
    public void setLogoLoadFinishListener(com.kwad.components.core.widget.KsLogoView.LogoLoadFinishListener listener) {}
    public static class LogoLoadFinishListener {
        public LogoLoadFinishListener() {
        }
        public void onLogoLoadFinish() {}
    }
}
