// Stand-in for the EFS APM SDK's GlobalInfoManager.
package com.efs.sdk.base.core.config;

public class GlobalInfoManager {
    private static final GlobalInfoManager INSTANCE = new GlobalInfoManager();

    public static GlobalInfoManager getInstance() {
        return INSTANCE;
    }
    public String getNetStatus() {
        return null;
    }
}
