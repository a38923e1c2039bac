// Stand-in for the Kuaishou ad SDK class ViewStyleHelper (members from its callers).
package com.kwad.components.core.style;

public class ViewStyleHelper {
    public ViewStyleHelper() {
    }
    public static void applyStyle(com.kwad.components.core.widget.ViewStyle style, android.widget.LinearLayout layout) {}
}
