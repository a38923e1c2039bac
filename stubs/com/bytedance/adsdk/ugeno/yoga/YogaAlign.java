// Stand-in for the Yoga layout engine's Align values, as the Pangle UGeno SDK names them.
package com.bytedance.adsdk.ugeno.yoga;

public enum YogaAlign {
    AUTO,
    FLEX_START,
    CENTER,
    FLEX_END,
    STRETCH,
    BASELINE,
    SPACE_BETWEEN,
    SPACE_AROUND;

    public int intValue() {
        return ordinal();
    }

    /** CSS-style name, e.g. "auto"; anything else gives AUTO. */
    public static YogaAlign fromString(String value) {
        for (YogaAlign item : values()) {
            if (item.name().replace('_', '-').equalsIgnoreCase(value)) {
                return item;
            }
        }
        return AUTO;
    }
}
