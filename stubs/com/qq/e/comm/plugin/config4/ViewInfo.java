// Stand-in for the GDT SDK's visibility info of the clicked ad view that a click request carries.
package com.qq.e.comm.plugin.config4;

public class ViewInfo extends AdLoadOption {

    public final boolean visible;
    public final int width;
    public final int height;
    public final int visibleWidth;
    public final int visibleHeight;
    public final String viewName;

    public ViewInfo(boolean visible, int width, int height, int visibleWidth, int visibleHeight, String viewName) {
        this.visible = visible;
        this.width = width;
        this.height = height;
        this.visibleWidth = visibleWidth;
        this.visibleHeight = visibleHeight;
        this.viewName = viewName;
    }
}
