// Stand-in for the Pangle express SDK's dynamic layout node: position, size, config and child rows of one template element.
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class LayoutNode2 extends DynamicElement {
    // x and y are read and written as paddingRight and marginRight, width and height as
    // paddingTop and marginLeft.
    private float x;
    private float y;
    private float width;
    private float height;
    private int marginBottom;
    private String id;
    private NodeConfig config;
    private LayoutNode2 parent;
    private List<LayoutNode2> children;
    private List<List<LayoutNode2>> childRows;
    private String text;
    private List<String> labels;
    private String styleValue;
    private boolean visible;
    private final Map<String, String> attributes = new HashMap<>();

    public LayoutNode2() {
    }

    public float getPaddingRight() { return x; }
    public void setPaddingRight(float x) { this.x = x; }
    public float getMarginRight() { return y; }
    public void setMarginRight(float y) { this.y = y; }
    public float getPaddingTop() { return width; }
    public void setPaddingTop(float width) { this.width = width; }
    public float getMarginLeft() { return height; }
    public void setMarginLeft(float height) { this.height = height; }
    public void setMarginBottom(int marginBottom) { this.marginBottom = marginBottom; }

    public float getWidth() { return width; }
    public float getHeight() { return height; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public NodeConfig getConfig() { return config; }
    public void setConfig(NodeConfig config) { this.config = config; }
    public LayoutNode2 getParent() { return parent; }
    public void setParent(LayoutNode2 parent) { this.parent = parent; }
    public List<LayoutNode2> getChildren() { return children; }
    public void setChildren(List<LayoutNode2> children) { this.children = children; }
    public List<List<LayoutNode2>> getChildRows() { return childRows; }
    public void setChildRows(List<List<LayoutNode2>> childRows) { this.childRows = childRows; }

    public void removeEmptyChildRows() {
        if (childRows == null) return;
        Iterator<List<LayoutNode2>> it = childRows.iterator();
        while (it.hasNext()) {
            List<LayoutNode2> row = it.next();
            if (row == null || row.isEmpty()) it.remove();
        }
    }

    public boolean isLeaf() { return childRows == null || childRows.isEmpty(); }

    public boolean isShrinkable() { return config != null && config.getSizeConfig() != null && config.getSizeConfig().isShrinkable(); }

    private TemplateConfig2 style() { return config == null ? null : config.getSizeConfig(); }

    public float getHorizontalPadding() {
        TemplateConfig2 s = style();
        return s == null ? 0 : s.getScale() + s.getTextSize();
    }

    public float getVerticalPadding() {
        TemplateConfig2 s = style();
        return s == null ? 0 : s.getRatio() + s.getBottomSpacing();
    }

    public float getHorizontalInset() {
        TemplateConfig2 s = style();
        return s == null ? 0 : getHorizontalPadding() + 2 * s.getFloatScale();
    }

    public float getVerticalInset() {
        TemplateConfig2 s = style();
        return s == null ? 0 : getVerticalPadding() + 2 * s.getFloatScale();
    }

    public String getStyleName() { return styleValue; }
    public void setStyleValue(String styleValue) { this.styleValue = styleValue; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public List<String> getLabels() { return labels; }

    public void parseLabels(JSONArray array) {
        if (array == null) return;
        labels = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            labels.add(array.optString(i));
        }
    }

    public void putAttribute(String key, String value) { attributes.put(key, value); }
    public String getAttribute(String key) { return attributes.get(key); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
}
