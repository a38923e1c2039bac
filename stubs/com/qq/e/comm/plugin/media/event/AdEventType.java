// Stand-in for the GDT SDK's ad event kinds that a player reports by code.
package com.qq.e.comm.plugin.media.event;

public enum AdEventType {
    UNKNOWN(-1), START(0), PAUSE(1), RESUME(2), COMPLETE(3), SKIP(4), CLOSE(5), CLICK(6);

    private final int value;

    AdEventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AdEventType fromValue(int value) {
        for (AdEventType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
