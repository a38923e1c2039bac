// Stand-in for the Kuaishou ad SDK class KsStyledTextButton (members from its callers).
package com.kwad.components.core.widget;

public class KsStyledTextButton extends android.widget.TextView {
    public KsStyledTextButton(android.content.Context context) {
        super(context);
    }
    public KsStyledTextButton(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
