/*
 * Task that attaches an overlay layout to a view group, filling both dimensions, and keeps a
 * single layout-change listener on that group. The parent check stops the layout from being added
 * twice. Removing the listener before adding it stops repeated runs from registering it more than
 * once.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class OverlayManager$1 extends ReportTask {
    private ViewGroup group;
    private RelativeLayout layout;
    private View.OnLayoutChangeListener listener;

    public OverlayManager$1(ViewGroup group, RelativeLayout layout, View.OnLayoutChangeListener listener) {
        super();
        this.group = group;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // If the layout is still attached to some other parent, Android's addView throws
        // IllegalStateException.
        if (layout.getParent() != group) {
            group.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        group.removeOnLayoutChangeListener(listener);
        group.addOnLayoutChangeListener(listener);
    }
}
