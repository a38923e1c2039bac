// Stand-in for the Pangle ad SDK class BridgeItem (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.view;

public class BridgeItem {
    public BridgeItem() {
    }
    public BridgeItem(Object p0) {
    }
    public void addChild(com.bytedance.sdk.openadsdk.bridge.view.BridgeItem p0) {}
    public java.util.List<com.bytedance.sdk.openadsdk.bridge.view.BridgeItem> getChildren() { return null; }
    public String getWordKey() { return null; }
    public String getWordName() { return null; }
    public boolean hasChildren() { return false; }
    public boolean isSelected() { return vSelected; }
    public boolean isValid() { return false; }
    public void setSelected(boolean p0) { this.vSelected = p0; }
    private boolean vSelected;
}
