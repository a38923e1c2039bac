// Stand-in for the Pangle ad SDK class LayoutElement (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class LayoutElement {
    public LayoutElement() {
    }
    public java.util.List<java.util.List<com.bytedance.sdk.component.adexpress.dynamic.model.LayoutElement>> getChildren() { return null; }
    public Object getComponent() { return null; }
    public float getHeight() { return 0f; }
    public float getHorizontalInset() { return 0f; }
    public float getHorizontalPadding() { return 0f; }
    public String getId() { return null; }
    public float getVerticalInset() { return 0f; }
    public float getVerticalPadding() { return 0f; }
    public float getWidth() { return 0f; }
    public boolean isLeaf() { return false; }
    public boolean isShrinkable() { return false; }
}
