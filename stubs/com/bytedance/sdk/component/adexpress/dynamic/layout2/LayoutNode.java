// Stand-in for the Pangle express SDK's positioned layout item: the box a layout pass gives one node, with its laid-out child rows.
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

import java.util.List;

public class LayoutNode {
    public LayoutNode() {
    }
    public List<List<LayoutNode>> childRows;
    public List<LayoutNode2> children;
    public float height;
    public String id;
    public float measuredSize;
    public LayoutNode2 node;
    public LayoutNode parent;
    public float spare;
    public float width;
    public float x;
    public float y;
}
