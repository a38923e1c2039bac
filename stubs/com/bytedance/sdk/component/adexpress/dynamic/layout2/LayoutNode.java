// Stand-in for the Pangle ad SDK class LayoutNode (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

public class LayoutNode {
    public LayoutNode() {
    }
    public java.util.List<java.util.List<com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode>> childRows;
    public Object children;
    public float height;
    public Object id;
    public boolean measuredSize;
    public com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2 node;
    public Object parent;
    public Object spare;
    public float width;
    public float x;
    public float y;
}
