// Stand-in for the Yoga layout engine's Justify values, as the Pangle UGeno SDK names them.
package com.bytedance.adsdk.ugeno.yoga;

public enum YogaJustify {
    FLEX_START,
    CENTER,
    FLEX_END,
    SPACE_BETWEEN,
    SPACE_AROUND,
    SPACE_EVENLY;

    public int intValue() {
        return ordinal();
    }

    /** CSS-style name, e.g. "flex-start"; anything else gives FLEX_START. */
    public static YogaJustify fromString(String value) {
        for (YogaJustify item : values()) {
            if (item.name().replace('_', '-').equalsIgnoreCase(value)) {
                return item;
            }
        }
        return FLEX_START;
    }
}
