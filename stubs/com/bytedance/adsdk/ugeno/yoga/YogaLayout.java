// Stand-in for the Pangle SDK's YogaLayout.
package com.bytedance.adsdk.ugeno.yoga;

public class YogaLayout {
    private com.bytedance.adsdk.ugeno.yoga.YogaNode yogaNode;

    public YogaLayout(android.content.Context a0) {
    }

    public YogaLayout() {
    }

    public void attachComponent(com.bytedance.adsdk.ugeno.yoga.widget.YogaViewComponent a0) {
    }

    public com.bytedance.adsdk.ugeno.yoga.YogaNode getYogaNode() {
        return yogaNode;
    }

    public static class LayoutParams {

    }
}
