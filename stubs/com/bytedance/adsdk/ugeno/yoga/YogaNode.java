// Stand-in for the Pangle SDK's YogaNode.
package com.bytedance.adsdk.ugeno.yoga;

public class YogaNode {
    private com.bytedance.adsdk.ugeno.yoga.YogaWrap wrap;

    private com.bytedance.adsdk.ugeno.yoga.YogaJustify justifyContent;

    private com.bytedance.adsdk.ugeno.yoga.YogaFlexDirection flexDirection;

    private com.bytedance.adsdk.ugeno.yoga.YogaAlign alignItems;

    private com.bytedance.adsdk.ugeno.yoga.YogaAlign alignContent;

    public void setAlignContent(com.bytedance.adsdk.ugeno.yoga.YogaAlign a0) {
        this.alignContent = a0;
    }

    public void setAlignItems(com.bytedance.adsdk.ugeno.yoga.YogaAlign a0) {
        this.alignItems = a0;
    }

    public void setFlexDirection(com.bytedance.adsdk.ugeno.yoga.YogaFlexDirection a0) {
        this.flexDirection = a0;
    }

    public void setJustifyContent(com.bytedance.adsdk.ugeno.yoga.YogaJustify a0) {
        this.justifyContent = a0;
    }

    public void setPadding(int a0, float a1) {
    }

    public void setWrap(com.bytedance.adsdk.ugeno.yoga.YogaWrap a0) {
        this.wrap = a0;
    }
}
