// Stand-in for the GDT SDK's ad request load mode (a normal load; other modes are not used here).
package com.qq.e.comm.plugin.config4;

public enum LoadMode {
    NORMAL;

    public int getValue() {
        return ordinal();
    }
}
