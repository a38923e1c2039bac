// Stand-in for the GDT SDK's loaded plugin version (code and name).
package com.qq.e.comm.plugin.core.config;

public class PluginVersion {

    private final int versionCode;
    private final String value;

    public PluginVersion(int versionCode, String value) {
        this.versionCode = versionCode;
        this.value = value;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getCode() {
        return versionCode;
    }

    public String getValue() {
        return value;
    }

    public String getVersionName() {
        return value;
    }
}
