// Stand-in for the Pangle ad SDK class ElementStyle (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class ElementStyle {
    public ElementStyle() {
    }
    public int getCount() { return 0; }
    public String getHeightMode() { return null; }
    public int getOrder() { return 0; }
    public int getPositionType() { return 0; }
    public void getQueryThreshold() {}
    public double getRatio() { return 0d; }
    public float getSize() { return 0f; }
    public int getSortHash() { return 0; }
    public String getWidthMode() { return null; }
    public boolean isFixed() { return false; }
    public boolean isTransformed() { return false; }
    public Object getContent() { return null; }
}
