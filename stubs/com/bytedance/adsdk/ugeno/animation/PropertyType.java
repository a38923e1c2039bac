// Stand-in for the Pangle UGeno SDK's animated view properties: view property name and value kind.
package com.bytedance.adsdk.ugeno.animation;

public enum PropertyType {
    TRANSLATION("translation", "array"),
    SCALE("scale", "array"),
    TRANSLATION_X("translationX", "float"),
    TRANSLATION_Y("translationY", "float"),
    SCALE_X("scaleX", "float"),
    SCALE_Y("scaleY", "float"),
    ROTATION_X("rotationX", "float"),
    ROTATION_Y("rotationY", "float"),
    ROTATION("rotation", "float"),
    ALPHA("alpha", "float"),
    BORDER_RADIUS("borderRadius", "float"),
    BACKGROUND_COLOR("backgroundColor", "int"),
    UNKNOWN("", "");

    private final String name;
    private final String type;

    PropertyType(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return name;
    }

    public String getType() {
        return type;
    }

    public static PropertyType fromName(String name) {
        for (PropertyType value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
