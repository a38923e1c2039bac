// Stand-in for the GDT SDK's network type enum (id, report flag bit and name per connection type).
package com.qq.e.comm.plugin.config.setting;

public enum NetworkType {
    NONE(0, 0, "none"), WIFI(1, 1, "wifi"), MOBILE(2, 2, "mobile"), NET_2G(2, 2, "2g"), NET_3G(3, 4, "3g"),
    NET_4G(4, 8, "4g"), MOBILE_3G(3, 4, "3g"), MOBILE_4G(4, 8, "4g");

    private final int id;
    private final int value;
    private final String typeName;

    NetworkType(int id, int value, String typeName) {
        this.id = id;
        this.value = value;
        this.typeName = typeName;
    }

    public int getId() {
        return id;
    }

    public int getCode() {
        return id;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return typeName;
    }
}
