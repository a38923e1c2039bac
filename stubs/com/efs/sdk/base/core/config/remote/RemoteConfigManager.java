// Stand-in for the EFS APM SDK's remote configuration, as last received from its config server.
package com.efs.sdk.base.core.config.remote;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    public final RemoteConfig config = new RemoteConfig();
    /** The same record, under the name the flow limiter reads it by. */
    public final RemoteConfig remoteConfig = config;

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public void updateConfigVersion(int version) {
        config.mConfigVersion = version;
    }

    /** Flow limits by key (window or log type), as strings; empty until a config arrives. */
    public Map<String, String> getFlowLimitConfig() {
        return Collections.unmodifiableMap(config.flowLimits);
    }

    public String getUploadUrl(boolean https) {
        return config.uploadUrl;
    }

    public static final class RemoteConfig {
        public volatile int mConfigVersion;
        public volatile String uploadUrl = System.getProperty("efs.upload.url", "http://127.0.0.1:8080/efs/upload");
        public final Map<String, String> flowLimits = new HashMap<String, String>();
    }
}
