// Stand-in for the Yoga layout engine's Android view group: children in a row or a column.
package com.bytedance.adsdk.ugeno.yoga;

import android.content.Context;
import android.widget.LinearLayout;

import com.bytedance.adsdk.ugeno.yoga.widget.YogaViewComponent;

public class YogaLayout extends LinearLayout {
    private final YogaNode yogaNode;
    private YogaViewComponent component;

    public YogaLayout(Context context) {
        super(context);
        yogaNode = new YogaNode(this);
        setOrientation(HORIZONTAL);
    }

    public void attachComponent(YogaViewComponent component) {
        this.component = component;
    }

    public YogaViewComponent getComponent() {
        return component;
    }

    public YogaNode getYogaNode() {
        return yogaNode;
    }

    /**
     * Shrink, basis, position, order, align-self and aspect ratio are only stored here; Yoga uses
     * them in layout.
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public int orderValue;
        public int alignSelf;
        public float flexShrink = 1f;
        public float flexBasis = -1f;
        public int positionType;
        public int positionLeft;
        public int positionTop;
        public int positionRight;
        public int positionBottom;
        public float aspectRatio;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public void setMarginLeft(int margin) {
            leftMargin = margin;
        }

        public void setMarginRight(int margin) {
            rightMargin = margin;
        }

        public void setMarginTop(int margin) {
            topMargin = margin;
        }

        public void setMarginBottom(int margin) {
            bottomMargin = margin;
        }

        public void setOrderValue(int orderValue) {
            this.orderValue = orderValue;
        }

        public void setAlignSelf(int alignSelf) {
            this.alignSelf = alignSelf;
        }

        /** Grow shares the free space like a linear layout weight. */
        public void setFlexGrow(float flexGrow) {
            weight = flexGrow;
        }

        public void setFlexShrink(float flexShrink) {
            this.flexShrink = flexShrink;
        }

        public void setFlexBasis(float flexBasis) {
            this.flexBasis = flexBasis;
        }

        public void setPositionType(int positionType) {
            this.positionType = positionType;
        }

        public void setPositionLeft(int value) {
            positionLeft = value;
        }

        public void setPositionTop(int value) {
            positionTop = value;
        }

        public void setPositionRight(int value) {
            positionRight = value;
        }

        public void setPositionBottom(int value) {
            positionBottom = value;
        }

        public void setAspectRatio(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }
    }
}
