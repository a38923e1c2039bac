/*
 * Holds one node of a built widget tree: its JSON data, the BaseWidget component for it, its
 * depth, and links to its parent and next sibling. The setters only store references and derive
 * nothing, and the parent link can be set but not read here. toString prints the component, depth
 * and data.
 */
package com.bytedance.adsdk.ugeno.tree;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.common.decrypt_string;

import org.json.JSONObject;

public class NodeData {
    private int depth;

    public int getDepth() {
        return depth;
    }

    public NodeData getSibling() {
        return sibling;
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{23693, 216, 202, 232, 227, 200, 251, 232, 227, 249, 246, 224, 218, 228, 233, 234, 232, 249, 176}) + component + decrypt_string.decrypt(new int[]{32854, 122, 118, 59, 19, 32, 51, 56, 34, 2, 47, 38, 51, 107}) + depth + decrypt_string.decrypt(new int[]{13612, 0, 12, 65, 105, 90, 73, 66, 88, 17}) + data + "}";
    }

    private JSONObject data;

    private BaseWidget component;

    private NodeData parent;

    /**
     * Link to the next node at the same level; it stays null until setSibling is called.
     */
    private NodeData sibling;

    public BaseWidget getComponent() {
        return component;
    }

    public JSONObject getData() {
        return data;
    }

    public void setParent(NodeData parent) {
        this.parent = parent;
    }

    public void setComponent(BaseWidget component) {
        this.component = component;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setSibling(NodeData sibling) {
        this.sibling = sibling;
    }
}
