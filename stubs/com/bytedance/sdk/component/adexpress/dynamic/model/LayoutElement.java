// Stand-in for the Pangle ad SDK class LayoutElement (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class LayoutElement extends DynamicElement {
    public LayoutElement() {
    }
    public java.util.List<java.util.List<com.bytedance.sdk.component.adexpress.dynamic.model.LayoutElement>> getChildren() { return null; }
    private final Component component = new Component();

    public Component getComponent() { return component; }
    public float getHeight() { return 0f; }
    public float getHorizontalInset() { return 0f; }
    public float getHorizontalPadding() { return 0f; }
    public String getId() { return null; }
    public float getVerticalInset() { return 0f; }
    public float getVerticalPadding() { return 0f; }
    public float getWidth() { return 0f; }
    public boolean isLeaf() { return false; }
    public boolean isShrinkable() { return false; }

    public static class Component {
        private ElementStyle style;
        private String data;
        private String type;

        public ElementStyle getStyle() { return style; }
        public void setStyle(ElementStyle style) { this.style = style; }
        public String getData() { return data; }
        public void setData(String data) { this.data = data; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
    }
}
