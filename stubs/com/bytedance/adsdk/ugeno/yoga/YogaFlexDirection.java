// Stand-in for the Yoga layout engine's FlexDirection values, as the Pangle UGeno SDK names them.
package com.bytedance.adsdk.ugeno.yoga;

public enum YogaFlexDirection {
    COLUMN,
    COLUMN_REVERSE,
    ROW,
    ROW_REVERSE;

    public int intValue() {
        return ordinal();
    }

    /** CSS-style name, e.g. "column"; anything else gives ROW. */
    public static YogaFlexDirection fromString(String value) {
        for (YogaFlexDirection item : values()) {
            if (item.name().replace('_', '-').equalsIgnoreCase(value)) {
                return item;
            }
        }
        return ROW;
    }
}
