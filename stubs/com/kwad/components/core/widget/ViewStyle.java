// Stand-in for the Kuaishou ad SDK class ViewStyle (members from its callers).
package com.kwad.components.core.widget;

public class ViewStyle {
    public ViewStyle() {
    }
}
