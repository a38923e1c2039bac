/*
 * Relative layout that reports each touch passing through it to its overlay manager before normal
 * interception.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class OverlayManager$2 extends RelativeLayout {
    private OverlayManager overlayManager;

    public OverlayManager$2(OverlayManager manager, Context context) {
        super(context);
        overlayManager = manager;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        OverlayManager.dispatchTouch(overlayManager, event);
        // Returning the superclass's decision leaves interception unchanged, so children still
        // receive the event.
        return super.onInterceptTouchEvent(event);
    }

}
