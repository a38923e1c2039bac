// Stand-in for the GDT SDK's ad request config kind (a remote placement or a locally set app).
package com.qq.e.comm.plugin.config4;

public enum AdConfig {
    DEFAULT, LOCAL;

    public int getId() {
        return ordinal();
    }
}
