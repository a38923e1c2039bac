// Stand-in for the EasyWindow floating-window library's drag behaviour that springs back to the nearer side.
package com.hjq.window.draggable;

import com.hjq.window.EasyWindow;

public class SpringBackDraggable extends BaseDraggable {

    @Override
    protected void onDragEnd(EasyWindow<?> window) {
        int screenWidth = window.getContentView().getResources().getDisplayMetrics().widthPixels;
        int viewWidth = window.getContentView().getWidth();
        window.getWindowParams().x = window.getWindowParams().x + viewWidth / 2 < screenWidth / 2 ? 0 : screenWidth - viewWidth;
        window.update();
    }
}
