// Stand-in for the Pangle ad SDK class BridgeItem (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.view;

public class BridgeItem {
    public BridgeItem() {
    }
    public BridgeItem(Object object) {
    }
    public void addChild(com.bytedance.sdk.openadsdk.bridge.view.BridgeItem child) {}
    public java.util.List<com.bytedance.sdk.openadsdk.bridge.view.BridgeItem> getChildren() { return null; }
    public String getWordKey() { return null; }
    public String getWordName() { return null; }
    public boolean hasChildren() { return false; }
    public boolean isSelected() { return vSelected; }
    public boolean isValid() { return false; }
    public void setSelected(boolean selected) { this.vSelected = selected; }
    private boolean vSelected;
}
