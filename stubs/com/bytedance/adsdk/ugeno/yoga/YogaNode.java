// Stand-in for the Yoga layout engine's node: the flex style of one YogaLayout.
package com.bytedance.adsdk.ugeno.yoga;

import android.widget.LinearLayout;

public class YogaNode {
    private final YogaLayout layout;
    private final float[] padding = new float[4];
    private YogaFlexDirection flexDirection = YogaFlexDirection.ROW;
    private YogaJustify justifyContent = YogaJustify.FLEX_START;
    private YogaWrap wrap = YogaWrap.NO_WRAP;
    private YogaAlign alignItems = YogaAlign.STRETCH;
    private YogaAlign alignContent = YogaAlign.STRETCH;

    YogaNode(YogaLayout layout) {
        this.layout = layout;
    }

    /** Rows lay children out horizontally, columns vertically. */
    public void setFlexDirection(YogaFlexDirection direction) {
        this.flexDirection = direction;
        boolean row = direction == YogaFlexDirection.ROW || direction == YogaFlexDirection.ROW_REVERSE;
        layout.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    }

    public YogaFlexDirection getFlexDirection() {
        return flexDirection;
    }

    /**
     * Only stored in this stub, unlike Yoga, which applies justify, wrap and alignment when it
     * lays out children.
     */
    public void setJustifyContent(YogaJustify justifyContent) {
        this.justifyContent = justifyContent;
    }

    public void setWrap(YogaWrap wrap) {
        this.wrap = wrap;
    }

    public void setAlignItems(YogaAlign alignItems) {
        this.alignItems = alignItems;
    }

    public void setAlignContent(YogaAlign alignContent) {
        this.alignContent = alignContent;
    }

    public void setPadding(YogaEdge edge, float value) {
        padding[edge.ordinal()] = value;
        layout.setPadding((int) padding[0], (int) padding[1], (int) padding[2], (int) padding[3]);
    }
}
