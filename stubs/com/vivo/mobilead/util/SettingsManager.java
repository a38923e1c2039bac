// Stand-in for the vivo ad SDK's request settings holder.
package com.vivo.mobilead.util;

public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public boolean isCheckEnabled() {
        return false;
    }

    public boolean isCheckPassed() {
        return true;
    }

    public String getClientTag() {
        return "";
    }

    public String getExtraParam() {
        return "";
    }

    public String getStoredId() {
        return "";
    }

    public String getAppParam() {
        return "";
    }

    public String getRawTag() {
        return "";
    }

    public String getOptionalParam() {
        return "";
    }

    public String getModeValue() {
        return "";
    }

    public String getTypeValue() {
        return "";
    }

    public String getStateValue() {
        return "";
    }

    public int getStateCode() {
        return 0;
    }

    public boolean isExternalCacheEnabled() {
        return false;
    }
}
