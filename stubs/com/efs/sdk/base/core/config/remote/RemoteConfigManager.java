// Stand-in for the EFS APM SDK's RemoteConfigManager.
package com.efs.sdk.base.core.config.remote;

import java.util.Map;

public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
    public Object config;

    public void updateConfigVersion(int value) {
    }

    public Map<String, String> getFlowLimitConfig() {
        return null;
    }

    public Object remoteConfig;

    public String getUploadUrl(boolean flag) {
        return null;
    }
}
