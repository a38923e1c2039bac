// Stand-in for the GDT dynamic-layout layout params: size, margins and gravity from a component's layout attributes.
package com.qq.e.dl.layout;

import android.widget.FrameLayout;

public class ContainerLayoutParams extends FrameLayout.LayoutParams {

    /** A size of 0 (unset) wraps the content; -1 and -2 are MATCH_PARENT and WRAP_CONTENT. */
    public ContainerLayoutParams(LayoutAttributes attributes) {
        super(size(attributes.getBase()), size(attributes.getSize()));
        setMargins(attributes.getMarginLeft(), attributes.getMarginTop(), attributes.getMarginRight(),
                attributes.getMarginBottom());
        if (attributes.getGravity() >= 0) {
            gravity = attributes.getGravity();
        }
    }

    private static int size(int value) {
        return value == 0 ? WRAP_CONTENT : value;
    }
}
