// Stand-in for the Yoga layout engine's Wrap values, as the Pangle UGeno SDK names them.
package com.bytedance.adsdk.ugeno.yoga;

public enum YogaWrap {
    NO_WRAP,
    WRAP,
    WRAP_REVERSE;

    public int intValue() {
        return ordinal();
    }

    /** CSS-style name, e.g. "no-wrap"; anything else gives NO_WRAP. */
    public static YogaWrap fromString(String value) {
        for (YogaWrap item : values()) {
            if (item.name().replace('_', '-').equalsIgnoreCase(value)) {
                return item;
            }
        }
        return NO_WRAP;
    }
}
