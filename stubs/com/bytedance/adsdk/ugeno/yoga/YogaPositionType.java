// Stand-in for the Yoga layout engine's PositionType values, as the Pangle UGeno SDK names them.
package com.bytedance.adsdk.ugeno.yoga;

public enum YogaPositionType {
    STATIC,
    RELATIVE,
    ABSOLUTE;

    public int intValue() {
        return ordinal();
    }

    /** CSS-style name, e.g. "static"; anything else gives RELATIVE. */
    public static YogaPositionType fromString(String value) {
        for (YogaPositionType item : values()) {
            if (item.name().replace('_', '-').equalsIgnoreCase(value)) {
                return item;
            }
        }
        return RELATIVE;
    }
}
