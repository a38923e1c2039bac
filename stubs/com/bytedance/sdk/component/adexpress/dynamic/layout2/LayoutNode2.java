// Stand-in for the Pangle ad SDK class LayoutNode2 (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

public class LayoutNode2 {
    public LayoutNode2() {
    }
    public java.util.List<java.util.List<com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2>> getChildRows() { return null; }
    public java.util.List<com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2> getChildren() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.Config getConfig() { return null; }
    public CharSequence getId() { return null; }
    public Object getLabels() { return null; }
    public int getMarginLeft() { return 0; }
    public boolean getMarginRight() { return false; }
    public float getPaddingRight() { return vPaddingRight; }
    public float getPaddingTop() { return vPaddingTop; }
    public com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2 getParent() { return vParent; }
    public String getStyleName() { return null; }
    public Object getText() { return null; }
    public void parseLabels(org.json.JSONArray p0) {}
    public void putAttribute(String p0, String p1) {}
    public void removeEmptyChildRows() {}
    public void setChildRows(java.util.ArrayList<java.util.List<com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2>> p0) { this.vChildRows = p0; }
    public void setChildren(Object p0) {}
    public void setChildren(java.util.ArrayList<com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2> p0) {}
    public void setConfig(com.bytedance.sdk.component.adexpress.dynamic.layout2.NodeConfig p0) { this.vConfig = p0; }
    public void setId(String p0) { this.vId = p0; }
    public void setMarginBottom(int p0) { this.vMarginBottom = p0; }
    public void setMarginLeft(float p0) { this.vMarginLeft = p0; }
    public void setMarginRight(float p0) { this.vMarginRight = p0; }
    public void setPaddingRight(float p0) { this.vPaddingRight = p0; }
    public void setPaddingTop(float p0) { this.vPaddingTop = p0; }
    public void setParent(com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2 p0) { this.vParent = p0; }
    public void setStyleValue(String p0) { this.vStyleValue = p0; }
    public void setText(String p0) { this.vText = p0; }
    public void setVisible(boolean p0) { this.vVisible = p0; }
    private java.util.ArrayList<java.util.List<com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2>> vChildRows;
    private com.bytedance.sdk.component.adexpress.dynamic.layout2.NodeConfig vConfig;
    private String vId;
    private int vMarginBottom;
    private float vMarginLeft;
    private float vMarginRight;
    private float vPaddingRight;
    private float vPaddingTop;
    private com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2 vParent;
    private String vStyleValue;
    private String vText;
    private boolean vVisible;
}
