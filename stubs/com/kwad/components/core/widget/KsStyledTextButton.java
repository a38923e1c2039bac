// Stand-in for the Kuaishou ad SDK class KsStyledTextButton (members from its callers).
package com.kwad.components.core.widget;

public class KsStyledTextButton extends android.widget.TextView {
    public KsStyledTextButton(android.content.Context p0) {
        super(p0);
    }
    public KsStyledTextButton(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
