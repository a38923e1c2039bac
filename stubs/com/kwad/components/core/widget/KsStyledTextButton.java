// Stand-in for the Kuaishou ad SDK class KsStyledTextButton (members from its callers).
// @gen
package com.kwad.components.core.widget;

public class KsStyledTextButton {
    public KsStyledTextButton() {
    }
}
