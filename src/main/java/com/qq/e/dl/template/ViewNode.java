/*
 * Immutable node of a parsed template tree, created only through Builder. The constructor copies
 * the builder's fields and turns empty maps into null. It then derives the dynamic flags and maps:
 * collectDynamicValues moves dynamic entries of the Labels keys out of dynamicAttrs into
 * dynamicValues, hasDynamic also counts any Labels key found in actionMap, and hasChildDynamic
 * checks only direct children. These derivations read fields set earlier in the constructor, so
 * the assignment order there must be kept.
 */
package com.qq.e.dl.template;

import android.util.Pair;

import com.qq.e.dl.constants.Labels;
import com.qq.e.dl.value.Expression;
import com.qq.e.dl.value.ExpressionParser;
import com.qq.e.dl.value.LiteralExpression;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class ViewNode {

    public final String nodeName;
    public final Map<String, Expression> actionMap;
    public final boolean hasDynamic;
    public final Map<String, LiteralExpression> dynamicValues;
    public final boolean hasChildDynamic;
    public final ItemSpec[] bindings;
    public final ActionSpec[] items;
    public final ActionType[] rules;
    public final Map<String, LiteralExpression> dynamicAttrs;
    public final ViewNode[] children;
    public String template;
    private final int layoutType;
    private final int depth;
    /**
     * Set by TemplateParser.parse only on the root, after the tree is built.
     */
    public String sourceText;

    private ViewNode(Builder builder) {
        this.nodeName = builder.nodeName;
        this.children = builder.children;
        // This is the builder's own map, so later removals by putDynamic also change the builder's
        // map.
        this.dynamicAttrs = builder.dynamicAttrs.size() > 0
                ? builder.dynamicAttrs
                : null;
        this.actionMap = builder.actionMap.size() > 0 ? builder.actionMap : null;
        this.bindings = builder.bindings;
        this.items = builder.items;
        this.rules = builder.rules;
        // Must run after dynamicAttrs and actionMap are assigned, because both helpers read those
        // fields.
        Pair<Boolean, Map<String, LiteralExpression>> pair = collectDynamicValues();
        this.hasDynamic = pair.first || hasActionKeys();
        this.dynamicValues = pair.second;
        // Reads each child's hasDynamic, which is already final because children are built before
        // their parent. A dynamic grandchild under a static child does not count.
        this.hasChildDynamic = hasDynamicChildren();
        this.depth = builder.depth;
        this.layoutType = builder.layoutType;
        this.template = builder.template;
    }

    /**
     * Creates the map on first use and returns it so the caller can keep the reference. Moving a
     * key removes it from dynamicAttrs, which may leave that map empty but not null.
     */
    private Map<String, LiteralExpression> putDynamic(Map<String, LiteralExpression> map,
                                                      String key,
                                                      LiteralExpression value) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(key, value);
        dynamicAttrs.remove(key);
        return map;
    }

    private boolean hasActionKeys() {
        if (actionMap == null) {
            return false;
        }
        for (String key : Labels.primaryKeys) {
            if (actionMap.get(key) != null) {
                return true;
            }
        }
        for (String key : Labels.secondaryKeys) {
            if (actionMap.get(key) != null) {
                return true;
            }
        }
        return false;
    }

    private boolean hasDynamicChildren() {
        if (children == null) {
            return false;
        }
        for (ViewNode viewNode : children) {
            if (viewNode != null && viewNode.hasDynamic) {
                return true;
            }
        }
        return false;
    }

    // Moves dynamic entries of the array keys out of dynamicAttrs; the flag is set if any key is dynamic
    private Pair<Boolean, Map<String, LiteralExpression>> collectDynamicValues() {
        Map<String, LiteralExpression> moved = null;
        if (dynamicAttrs == null) {
            return new Pair<>(Boolean.FALSE, null);
        }
        boolean dynamic = false;
        // Primary keys only set the flag and stay in dynamicAttrs. The loop stops at the first
        // dynamic one.
        for (String key : Labels.primaryKeys) {
            LiteralExpression value = dynamicAttrs.get(key);
            if (value != null && value.getKind().isDynamic()) {
                dynamic = true;
                break;
            }
        }
        // Removing from dynamicAttrs inside this loop causes no concurrent modification, since the
        // loop walks the Labels list, not the map.
        for (String key : Labels.secondaryKeys) {
            LiteralExpression value = dynamicAttrs.get(key);
            if (value != null) {
                // The literal's own value: a bare getValue() would bind to the Value overload.
                Object raw = value.getRaw();
                // For an array, the whole literal is moved as soon as one element, read as a
                // string and parsed, is dynamic. For example, an array whose second element is
                // dynamic is moved at index 1, and the remaining elements are not checked.
                if (raw instanceof JSONArray) {
                    int index = 0;
                    while (true) {
                        JSONArray array = (JSONArray) raw;
                        if (index >= array.length()) {
                            break;
                        }
                        String element = array.optString(index);
                        if (element != null && ExpressionParser.parse(element).getKind().isDynamic()) {
                            moved = putDynamic(moved, key, value);
                            dynamic = true;
                            break;
                        }
                        index++;
                    }
                } else if (value.getKind().isDynamic()) {
                    moved = putDynamic(moved, key, value);
                    dynamic = true;
                }
            }
        }
        return new Pair<>(dynamic, moved);
    }

    public int getDepth() {
        return depth;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public static class Builder {

        public String nodeName;
        public Map<String, Expression> actionMap = new HashMap<>();
        public Map<String, LiteralExpression> dynamicAttrs = new HashMap<>(10);
        public ViewNode[] children;
        public ItemSpec[] bindings;
        public ActionSpec[] items;
        public ActionType[] rules;
        public String template;
        public int depth = 0;
        public int layoutType;

        public ViewNode build() {
            return new ViewNode(this);
        }
    }
}
