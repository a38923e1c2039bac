// Stand-in for the Yoga layout engine's Edge values, as the Pangle UGeno SDK names them.
package com.bytedance.adsdk.ugeno.yoga;

/**
 * Only four edges here; Yoga also has START, END, HORIZONTAL, VERTICAL and ALL.
 */
public enum YogaEdge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    public int intValue() {
        return ordinal();
    }

    /** CSS-style name, e.g. "left"; anything else gives LEFT. */
    public static YogaEdge fromString(String value) {
        for (YogaEdge item : values()) {
            if (item.name().replace('_', '-').equalsIgnoreCase(value)) {
                return item;
            }
        }
        return LEFT;
    }
}
